/*
 * Logs plugin messages at error or info level under one shared Android log tag.
 */
package com.plugin.core.tool;

import android.util.Log;

public class PluginLog {
    private static final String TAG = "PluginLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
