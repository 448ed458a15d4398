/*
 * Declares calls into China-only features: screenshot notification, the user agreement and auth
 * dialogs, the bbs and VPlayer features, and opening or closing live video and radio rooms. Each
 * default only logs an info line under the SQSDK tag saying the call is unsupported. An
 * implementation that overrides nothing accepts every call and ignores it.
 */
package com.sy.gamesdk.basic.china;

import android.util.Log;

/**
 * china extra interface
 */
public interface ISQChinaLogic {

    /**
     * Takes raw bytes rather than a Bitmap; the default discards them.
     */
    default void screenshotNotify(byte[] data) {
        Log.i("SQSDK", "no support call screenshotNotify method");
    }

    /**
     * 弹出用户协议
     */
    default void showUserAgreementDialog(String msg) {
        Log.i("SQSDK", "no support call showUserAgreementDialog method");
    }

    /**
     * 打开实名验证
     */
    default void showAuthResultCheckDialog(String msg) {
        Log.i("SQSDK", "no support call showAuthResultCheckDialog method");
    }

    /**
     * 打开bbs
     */
    default void performFeatureBBS(String msg) {
        Log.i("SQSDK", "no support call performFeatureBBS method");
    }

    /**
     * 打开VPlayer
     */
    default void performFeatureVPlayer(String msg) {
        Log.i("SQSDK", "no support call performFeatureVPlayer method");
    }

    /**
     * 打开视频直播间
     */
    default void openVideoLive(String data) {
        Log.i("SQSDK", "no support call openVideoLive method");
    }

    /**
     * 关闭视频直播间
     */
    default void closeVideoLive(String data) {
        Log.i("SQSDK", "no support call closeVideoLive method");
    }

    /**
     * 打开语音直播间
     */
    default void openRadioLive(String data) {
        Log.i("SQSDK", "no support call openRadioLive method");
    }

    /**
     * 关闭语音直播间
     */
    default void closeRadioLive(String data) {
        Log.i("SQSDK", "no support call closeRadioLive method");
    }

}
