/*
 * Receives results sent back from China-region features: pre-config and config text, rewarded ads,
 * transmitted messages, screenshots, auth result checks, and live video and radio rooms. Every
 * method has an empty default, so an implementer overrides only the events it handles. Most
 * outcomes come in pairs, with a Bundle on success and a code and message on failure.
 */
package com.sy.gamesdk.basic.china;

import android.os.Bundle;

import com.sy.base.china.model.response.SQLiveRadioVoiceChangeBean;
import com.sy.base.china.model.response.SQLiveVideoVoiceChangeBean;

public interface ISQChinaCallback {
    default void onGetPreConfig(String msg) {

    }

    default void onGetConfig(String msg) {

    }

    default void onShowAdRewardSuccess(Bundle bundle) {

    }

    default void onShowAdRewardFail(int code, String msg) {

    }

    default void onReceiveTransmitMessage(String data) {

    }

    default void onScreenshot(Bundle bundle) {

    }

    default void onAuthResultCheckSuccess(Bundle bundle) {

    }

    default void onAuthResultCheckFail(int code, String msg) {

    }

    default void onLiveVideoOpenSuccess(Bundle bundle) {

    }

    default void onLiveVideoOpenFail(int code, String msg) {

    }

    default void onLiveVideoCloseSuccess(Bundle data) {

    }

    default void onLiveVideoCloseFail(int code, String msg) {

    }

    default void onLiveRadioOpenSuccess(Bundle data) {

    }

    default void onLiveRadioOpenFail(int code, String msg) {

    }

    default void onLiveRadioCloseSuccess(Bundle data) {

    }

    default void onLiveRadioCloseFail(int code, String msg) {

    }

    /**
     * Voice changes arrive as typed beans rather than as a Bundle.
     */
    default void onLiveVideoVoiceChange(SQLiveVideoVoiceChangeBean voiceChangeBean) {

    }

    default void onLiveRadioVoiceChange(SQLiveRadioVoiceChangeBean voiceChangeBean) {

    }
}
