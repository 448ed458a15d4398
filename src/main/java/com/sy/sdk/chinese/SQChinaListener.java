/*
 * Adapts SQwanCore's SQResultListener, which has onSuccess with a Bundle and onFailture with a
 * code and text, to the matching methods of an ISQBusinessCallback, with one nested listener per
 * SDK operation. Each listener keeps the callback it was built with and drops the result silently
 * when that callback is null. Most successes pass the Bundle straight through, while the login,
 * account change, pay, age icon and voice change listeners first copy named Bundle keys into
 * response beans. The init listener can instead forward its first result to another listener, and
 * after success it also installs a push message listener on SQwanCore.
 */
package com.sy.sdk.chinese;

import android.os.Bundle;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQPushTransmitMessageListener;
import com.sqwan.msdk.api.SQResultListener;
import com.sy.base.china.model.response.SQLiveRadioVoiceChangeBean;
import com.sy.base.china.model.response.SQLiveVideoVoiceChangeBean;
import com.sy.gamesdk.basic.ISQBusinessCallback;
import com.sy.gamesdk.basic.common.model.response.SQAgeAppropriateBean;
import com.sy.gamesdk.basic.common.model.response.SQLoginBean;
import com.sy.gamesdk.basic.common.model.response.SQPayBean;

public class SQChinaListener {

	/**
	 * Holds only the business callback; subclasses still implement both result methods, and each
	 * of them reads the callback through getCallback and returns early when it is null.
	 */
	public static abstract class BaseListener implements SQResultListener {
		/**
		 * 对应的业务 callback
		 */
		private final ISQBusinessCallback mCallback;

		public BaseListener(ISQBusinessCallback callback) {
			super();
			mCallback = callback;
		}

		public ISQBusinessCallback getCallback() {
			return mCallback;
		}
	}

	/**
	 * 初始化回调
	 * 
	 */
	public static class InitListener extends BaseListener {

		/**
		 * 原始 listener
		 */
		private SQResultListener mOriginalListener;

		/**
		 * originalListener may be null; when it is set, it receives the first init result in place
		 * of the business callback.
		 */
		public InitListener(ISQBusinessCallback callback, SQResultListener originalListener) {
			super(callback);
			mOriginalListener = originalListener;
		}

		@Override
		public void onSuccess(final Bundle data) {
			// The callback is final so the anonymous push listener below can capture it.
			final ISQBusinessCallback callback = getCallback();
			// This null check comes first, so with no business callback even a supplied original
			// listener is never told the result.
			if (callback == null) {
				return;
			}

			if (mOriginalListener == null) {
				callback.onInitSuccess(data);
			} else {
				mOriginalListener.onSuccess(data);
			}
			// Clearing the original listener makes it one-shot: a later result on this same object
			// goes to the business callback.
			mOriginalListener = null;

			// The push listener is registered only after a successful init and forwards each
			// transmitted message to the callback captured above.
			try {
				// 推送监听
				SQwanCore.getInstance().setSQPushTransmitMessageListener(new SQPushTransmitMessageListener() {

					@Override
					public void onReceiveTransmitMessage(String msg) {
						callback.onReceiveTransmitMessage(msg);
					}
				});
			} catch (NoSuchMethodError e) {
				// NoSuchMethodError is raised when the linked SQwanCore has no
				// setSQPushTransmitMessageListener; it is only logged, so the init success already
				// delivered stands.
				e.printStackTrace();
			}
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			if (mOriginalListener == null) {
				callback.onInitFail(resultCode, resultDesc);
			} else {
				mOriginalListener.onFailture(resultCode, resultDesc);
			}
			// Failure clears the original listener too, so both paths follow the same one-shot
			// rule.
			mOriginalListener = null;
		}

	}

	/**
	 * 登录回调
	 * 
	 */
	static class LoginListener extends BaseListener {

		public LoginListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// Bundle.getString returns null for a missing key, so a result without userid,
			// username or token yields a bean with null fields rather than an error.
			SQLoginBean sqLoginBean = new SQLoginBean();
			sqLoginBean.userId = data.getString("userid");
			sqLoginBean.userName = data.getString("username");
			sqLoginBean.token = data.getString("token");
			callback.onLoginSuccess(sqLoginBean);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// The SDK's code and text are forwarded unchanged.
			callback.onLoginFail(resultCode, resultDesc);
		}

	}

	/**
	 * 切换账号回调
	 * 
	 */
	static class ChangeAccountListener extends BaseListener {

		public ChangeAccountListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// Uses the same key mapping as the login listener, but reports the result as an
			// account change.
			SQLoginBean sqLoginBean = new SQLoginBean();
			sqLoginBean.userId = data.getString("userid");
			sqLoginBean.userName = data.getString("username");
			sqLoginBean.token = data.getString("token");
			callback.onChangeAccountSuccess(sqLoginBean);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onChangeAccountFail(resultCode, resultDesc);
		}

	}

	/**
	 * 支付回调
	 * 
	 */
	static class PayListener extends BaseListener {

		public PayListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			SQPayBean sqPayBean = new SQPayBean();
			// Only the moid key is copied into the pay bean; any other Bundle entries are dropped.
			sqPayBean.moid = data.getString("moid");
			callback.onPaySuccess(sqPayBean);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onPayFail(resultCode, resultDesc);
		}

	}

	/**
	 * 登出回调
	 * 
	 */
	static class LogoutListener extends BaseListener {

		public LogoutListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// Logout passes the whole Bundle through unchanged.
			callback.onLogoutSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLogoutFail(resultCode, resultDesc);
		}

	}

	/**
	 * 退出游戏界面的回调
	 * 
	 */
	static class ExitListener extends BaseListener {

		public ExitListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// Here success means the player confirmed the exit, and onFailture means they
			// cancelled, so a failure maps to onExitCancel rather than to an error.
			callback.onExitConfirm(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onExitCancel(resultCode, resultDesc);
		}

	}

	/**
	 * 实名认证回调
	 * 
	 */
	static class AuthResultCheckListener extends BaseListener {

		public AuthResultCheckListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onAuthResultCheckSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onAuthResultCheckFail(resultCode, resultDesc);
		}

	}

	/**
	 * 适龄提示图标回调
	 * 
	 */
	static class AgeAppropriateIconListener extends BaseListener {

		public AgeAppropriateIconListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			SQAgeAppropriateBean ageAppropriateBean = new SQAgeAppropriateBean();
			// The icon address comes from the age_appropriate_icon key, and the callback receives
			// the bean's toString text, not the bean itself.
			ageAppropriateBean.iconUrl = data.getString("age_appropriate_icon");
			callback.onAgeAppropriateIconSuccess(ageAppropriateBean.toString());
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onAgeAppropriateIconFail(resultCode, resultDesc);
		}

	}

	/**
	 * 分享回调
	 * 
	 */
	static class ShareListener extends BaseListener {

		public ShareListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onShareSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// A description containing 取消 is reported as a cancel, and any other description, null
			// included, as a failure; for example code 1 with text 分享取消 goes to onShareCancel.
			if (resultDesc != null && resultDesc.contains("取消")) {
				callback.onShareCancel(resultCode, resultDesc);
			} else {
				callback.onShareFail(resultCode, resultDesc);
			}
		}

	}

	/**
	 * 打开视频直播回调
	 * 
	 */
	static class LiveVideoOpenListener extends BaseListener {

		/**
		 * The live video and radio open and close listeners are pure pass-throughs, each mapping
		 * success and failure to its own pair of callback methods.
		 */
		public LiveVideoOpenListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveVideoOpenSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveVideoOpenFail(resultCode, resultDesc);
		}

	}

	/**
	 * 退出视频直播回调
	 * 
	 */
	static class LiveVideoCloseListener extends BaseListener {

		public LiveVideoCloseListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveVideoCloseSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveVideoCloseFail(resultCode, resultDesc);
		}

	}

	/**
	 * 打开电台直播回调
	 * 
	 */
	static class LiveRadioOpenListener extends BaseListener {

		public LiveRadioOpenListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveRadioOpenSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveRadioOpenFail(resultCode, resultDesc);
		}

	}

	/**
	 * 关闭电台直播回调
	 * 
	 */
	static class LiveRadioCloseListener extends BaseListener {

		public LiveRadioCloseListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveRadioCloseSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onLiveRadioCloseFail(resultCode, resultDesc);
		}

	}

	/**
	 * 视频直播声音调整监听
	 * 
	 */
	static class LiveVideoVoiceChangeListener extends BaseListener {

		public LiveVideoVoiceChangeListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			SQLiveVideoVoiceChangeBean videoVoiceChangeBean = new SQLiveVideoVoiceChangeBean();
			// Bundle.getBoolean returns false for a missing isResume key, so an event without that
			// key reports the voice as disabled.
			videoVoiceChangeBean.voiceEnable = data.getBoolean("isResume");
			callback.onLiveVideoVoiceChange(videoVoiceChangeBean);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			// 失败不处理
		}

	}

	/**
	 * 电台直播声音调整监听
	 * 
	 */
	static class LiveRadioVoiceChangeListener extends BaseListener {

		public LiveRadioVoiceChangeListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			SQLiveRadioVoiceChangeBean liveRadioVoiceChangeBean = new SQLiveRadioVoiceChangeBean();
			// Uses the same isResume mapping as the video listener, delivered in a radio bean.
			liveRadioVoiceChangeBean.voiceEnable = data.getBoolean("isResume");
			callback.onLiveRadioVoiceChange(liveRadioVoiceChangeBean);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			// 失败不处理
		}

	}

	/**
	 * 奖励广告回调监听
	 * 
	 */
	static class RewardAdShowListener extends BaseListener {

		public RewardAdShowListener(ISQBusinessCallback callback) {
			super(callback);
		}

		@Override
		public void onSuccess(Bundle data) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			// Reward ad results pass through unchanged: the Bundle on success, the code and text
			// on failure.
			callback.onShowAdRewardSuccess(data);
		}

		@Override
		public void onFailture(int resultCode, String resultDesc) {
			ISQBusinessCallback callback = getCallback();
			if (callback == null) {
				return;
			}

			callback.onShowAdRewardFail(resultCode, resultDesc);
		}

	}

}
