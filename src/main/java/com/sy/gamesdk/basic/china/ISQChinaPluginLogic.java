/*
 * Hooks that may intercept activity launches or swap the Resources, AssetManager and ClassLoader
 * passed in; by default, launches do nothing and each getter returns its argument unchanged.
 */
package com.sy.gamesdk.basic.china;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

public interface ISQChinaPluginLogic {

    default void startActivity(Intent intent){
    }
    default void startActivityForResult(Intent intent, int requestCode) {
    }
    default Resources getResources(Resources resources) {
        return resources;
    }

    default AssetManager getAssets(AssetManager assets) {
        return assets;
    }

    default ClassLoader getClassLoader(ClassLoader classLoader) {
        return classLoader;
    }
}
