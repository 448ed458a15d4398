/*
 * Gates Android logging behind one flag and sends every message under the single tag sq_game_sdk,
 * with the caller's tag folded into the text. Each of the five level methods differs only in which
 * Log call it makes, and each does nothing while the flag is off.
 */
package com.sy.gamesdk.basic;

import android.util.Log;

public class SQLog {
    /**
     * Read once when the class loads, from Log.isLoggable for this tag at DEBUG; it is public and
     * mutable, so code can switch logging on or off later.
     */
    public static boolean sLogEnable = Log.isLoggable("sysdk.debug.log.game", Log.DEBUG);
    private static final String ENGINE_TAG = "sq_game_sdk";

    private SQLog() {
    }

    public static void i(String tags, String content) {
        if (sLogEnable) {
            Log.i(ENGINE_TAG, buildPrefixMsg(tags, content));
        }
    }

    public static void w(String tags, String content) {
        if (sLogEnable) {
            Log.w(ENGINE_TAG, buildPrefixMsg(tags, content));
        }
    }

    public static void v(String tags, String content) {
        if (sLogEnable) {
            Log.v(ENGINE_TAG, buildPrefixMsg(tags, content));
        }
    }

    public static void e(String tags, String content) {
        if (sLogEnable) {
            Log.e(ENGINE_TAG, buildPrefixMsg(tags, content));
        }
    }

    public static void d(String tags, String content) {
        if (sLogEnable) {
            Log.d(ENGINE_TAG, buildPrefixMsg(tags, content));
        }
    }

    /**
     * Tags "Pay" and content "ok" give 【Pay】ok; a null argument is appended as the text null.
     */
    private static String buildPrefixMsg(String tags, String content) {
        StringBuilder builder = new StringBuilder();
        builder.append("【").append(tags).append("】").append(content);
        return builder.toString();
    }
}
