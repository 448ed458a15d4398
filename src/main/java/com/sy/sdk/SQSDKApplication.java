package com.sy.sdk;

import android.app.Application;

import com.plugin.core.PluginMultiSdkManager;

/**
 * Application base of the game: reads the multi_sdk settings before anything else starts.
 */
public class SQSDKApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Called after super.onCreate, so the settings are read before any activity of the app is
        // created.
        PluginMultiSdkManager.getInstance().initMultiSdk(this);
    }
}
