/*
 * Reads values from the meta-data entries of this app's own application element in the manifest.
 */
package com.ch.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageMetaData {
    public static int getInt(Context context, String key) throws PackageManager.NameNotFoundException {
        // Bundle.getInt returns 0 for a missing key, and getString below returns null.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getInt(key);
    }

    public static String getString(Context context, String key) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString(key);
    }


}
