/*
 * Builds the China SDK implementation for a Unity host: each message the callback sends to the
 * game is logged, then delivered to the activity's named Unity game object as a method name and
 * JSON.
 */
package com.sy.sdk.chinese;

import com.sy.gamesdk.basic.SQLog;
import com.sy.sdk.SQUnityPlayerActivity;
import com.sy.sdk.SQUnityUtils;

/**
 * 国内SDK实际调用实现，Unity适配
 *
 */
public class SQUnityChinaSDKImpl extends SQChinaSDKImpl {
    private final static String TAG = "SQUnityChinaSDKImpl";

    public SQUnityChinaSDKImpl(SQUnityPlayerActivity unityActivity) {
        super(unityActivity, (method, jsonString) -> {
            SQLog.d(TAG, "回调研发 method：" + method + " json：" + jsonString);
            SQUnityUtils.invokeUnityMethod(unityActivity.getGameObjectName(), method, jsonString);
        });
    }
}
