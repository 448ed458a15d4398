/*
 * Relays SDK result events to the game by calling invokeGameMethod with a fixed event name and a
 * string payload. Bundles are sent as JSON built by SQSDKUtils.bundleToJson, and failures as JSON
 * built from the result code and description. Voice change beans are sent in their String.valueOf
 * form, and push messages as the raw text. The handler given to the constructor is passed
 * unchanged to SQGameCallback.
 */
package com.sy.sdk.chinese;

import android.os.Bundle;

import com.sy.base.china.model.response.SQLiveRadioVoiceChangeBean;
import com.sy.base.china.model.response.SQLiveVideoVoiceChangeBean;
import com.sy.gamesdk.basic.SQSDKUtils;
import com.sy.gamesdk.basic.common.IGameInvokeHandler;
import com.sy.gamesdk.basic.common.SQGameCallback;

public class SQChinaCallback extends SQGameCallback {

	public SQChinaCallback(IGameInvokeHandler handler) {
		super(handler);
	}

	@Override
	public void onScreenshot(Bundle data) {
		// The event name is fixed for each callback, so changing one of these strings makes the
		// game receive the event under a different name.
		invokeGameMethod("CallScreenshot", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onAuthResultCheckSuccess(Bundle data) {
		invokeGameMethod("CallAuthResultCheckSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onAuthResultCheckFail(int resultCode, String resultDesc) {
		// Every failure callback uses the same generateFailJson format, so the game can read the
		// code and description of any failed operation the same way.
		invokeGameMethod("CallAuthResultCheckFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

	@Override
	public void onLiveVideoOpenSuccess(Bundle data) {
		invokeGameMethod("CallLiveVideoOpenSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onLiveVideoOpenFail(int resultCode, String resultDesc) {
		invokeGameMethod("CallLiveVideoOpenFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

	@Override
	public void onLiveVideoCloseSuccess(Bundle data) {
		invokeGameMethod("CallLiveVideoCloseSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onLiveVideoCloseFail(int resultCode, String resultDesc) {
		invokeGameMethod("CallLiveVideoCloseFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

	@Override
	public void onLiveVideoVoiceChange(SQLiveVideoVoiceChangeBean responseBean) {
		// String.valueOf turns a null bean into the text null instead of throwing, so the game
		// still gets a call, and the payload is the bean's toString text, not bundle JSON.
		invokeGameMethod("CallLiveVideoVoiceChange", String.valueOf(responseBean));
	}

	@Override
	public void onLiveRadioOpenSuccess(Bundle data) {
		invokeGameMethod("CallLiveRadioOpenSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onLiveRadioOpenFail(int resultCode, String resultDesc) {
		invokeGameMethod("CallLiveRadioOpenFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

	@Override
	public void onLiveRadioCloseSuccess(Bundle data) {
		invokeGameMethod("CallLiveRadioCloseSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onLiveRadioCloseFail(int resultCode, String resultDesc) {
		invokeGameMethod("CallLiveRadioCloseFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

	@Override
	public void onLiveRadioVoiceChange(SQLiveRadioVoiceChangeBean responseBean) {
		invokeGameMethod("CallLiveRadioVoiceChange", String.valueOf(responseBean));
	}

	@Override
	public void onReceiveTransmitMessage(String msg) {
		// The message is passed on as is, and the event name says Push rather than Receive, unlike
		// the method name.
		invokeGameMethod("CallPushTransmitMessage", msg);
	}

	@Override
	public void onShowAdRewardSuccess(Bundle data) {
		// Ad reward events go out under the RewardedAd names, not under the onShowAdReward method
		// names.
		invokeGameMethod("CallRewardedAdSuccess", SQSDKUtils.bundleToJson(data));
	}

	@Override
	public void onShowAdRewardFail(int resultCode, String resultDesc) {
		invokeGameMethod("CallRewardedAdFail", SQSDKUtils.generateFailJson(resultCode, resultDesc));
	}

}
