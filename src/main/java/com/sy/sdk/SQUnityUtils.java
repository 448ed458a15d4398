/*
 * Sends a string message to a named Unity game object through UnitySendMessage, doing nothing when
 * the name is null or empty and sending an empty message instead of null.
 */
package com.sy.sdk;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

public class SQUnityUtils {

    public static void invokeUnityMethod(String gameObjectName, String method) {
        invokeUnityMethod(gameObjectName, method, null);
    }

    public static void invokeUnityMethod(String gameObjectName, String method, String message) {
        if (TextUtils.isEmpty(gameObjectName)) {
            return;
        }

        UnityPlayer.UnitySendMessage(gameObjectName, method, message == null ? "" : message);
    }

}
