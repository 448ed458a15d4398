/*
 * Connects the game-facing ISQBusinessSDK calls to the SQwanCore singleton. Most methods parse
 * their JSON argument into a request model, convert it with SQChinaConvert where SQwanCore needs
 * another shape, and pass a listener that reports back through the one SQChinaCallback built from
 * the game's IGameInvokeHandler. Listeners for live rooms, rewarded ads and screenshots are built
 * once in the constructor and reused by every call that needs them. Initialization is cached:
 * after the first success, the stored Bundle is replayed instead of calling SQwanCore again. The
 * screenshot, account-switch, logout and live-room-close listeners are registered only inside
 * init, so those events can be routed only after init has run.
 */
package com.sy.sdk.chinese;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;
import com.sy.gamesdk.basic.ISQBusinessSDK;
import com.sy.gamesdk.basic.SQLog;
import com.sy.gamesdk.basic.SQPreAppConfigManager;
import com.sy.gamesdk.basic.SQSDKUtils;
import com.sy.gamesdk.basic.common.IGameInvokeHandler;
import com.sy.gamesdk.basic.common.model.request.SQInitInfo;
import com.sy.gamesdk.basic.common.model.request.SQPayInfo;
import com.sy.gamesdk.basic.common.model.request.SQPerformFeatureInfo;
import com.sy.gamesdk.basic.common.model.request.SQRoleInfo;
import com.sy.gamesdk.basic.common.model.request.SQShareInfo;
import com.sy.gamesdk.basic.common.model.request.SQWebUrlInfo;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureFailBean;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureSuccessBean;
import com.velnorix.performfeatureconfig.PerformFeatureType;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国内SDK实际调用实现
 *
 */
public class SQChinaSDKImpl implements ISQBusinessSDK {

    /**
     * Set only in the init success handler, so a failed or still-pending init leaves it false and
     * the next init call starts SDK initialization again.
     */
    private boolean mInit = false;
    /**
     * Bundle from the first successful init, replayed to later init callers; null until then.
     */
    private Bundle mInitBundle = null;

    private final Context mContext;

    /**
     * Single bridge to the game's handler; the listeners below all wrap it, so results reach the
     * game through one path.
     */
    private final SQChinaCallback mCallback;
    private final SQChinaListener.LiveVideoOpenListener mLiveVideoOpenListener;
    private final SQChinaListener.LiveVideoCloseListener mLiveVideoCloseListener;
    private final SQChinaListener.LiveRadioOpenListener mLiveRadioOpenListener;
    private final SQChinaListener.LiveRadioCloseListener mLiveRadioCloseListener;
    private final SQChinaListener.RewardAdShowListener mRewardAdShowListener;
    private final ScreenshotListener mScreenshotListener;

    /**
     * The context is the Activity itself, kept for the life of this object and passed to the
     * SQwanCore calls that take a context.
     */
    public SQChinaSDKImpl(Activity context, IGameInvokeHandler handler) {
        mContext = context;

        mCallback = new SQChinaCallback(handler);
        mLiveVideoOpenListener = new SQChinaListener.LiveVideoOpenListener(mCallback);
        mLiveVideoCloseListener = new SQChinaListener.LiveVideoCloseListener(mCallback);
        mLiveRadioOpenListener = new SQChinaListener.LiveRadioOpenListener(mCallback);
        mLiveRadioCloseListener = new SQChinaListener.LiveRadioCloseListener(mCallback);
        mRewardAdShowListener = new SQChinaListener.RewardAdShowListener(mCallback);
        mScreenshotListener = new ScreenshotListener(mCallback);
    }

    @Override
    public void init(String jsonString) {
        // Passes no direct listener, so a repeat call replays the cached result through
        // mCallback.onInitSuccess.
        initOriginal(jsonString, null);
    }

    public void initOriginal(String jsonString, SQResultListener callback) {
        // Example: the first call runs SDK init, and once onSuccess stores the Bundle, a second
        // call returns that same Bundle at once without touching SQwanCore. Two calls made before
        // the first one succeeds both reach SQwanCore, since the flag is still false.
        if (mInit) {
            // 已初始化，直接回调并且返回
            if (callback != null) {
                callback.onSuccess(mInitBundle);
            } else {
                mCallback.onInitSuccess(mInitBundle);
            }
            return;
        }

        // 第一次初始化，则调用SDK初始化
        init(jsonString, new SQChinaListener.InitListener(mCallback, callback) {
            // The anonymous subclass keeps InitListener's reporting and only adds caching of the
            // result.
            @Override
            public void onSuccess(Bundle data) {
                // The base listener delivers the result first; the state is recorded afterwards.
                super.onSuccess(data);

                // 记录初始化完成回调数据
                mInitBundle = data;
                // Set after the Bundle is stored, so a later check that sees true also finds the
                // Bundle.
                mInit = true;
            }
        });
    }

    /**
     * Runs the actual SQwanCore init and wires up the long-lived listeners; only appKey from the
     * parsed init info is used here.
     */
    public void init(String jsonString, SQChinaListener.InitListener callback) {
        SQInitInfo initInfo = SQInitInfo.parseJson(jsonString);
        SQwanCore.getInstance().init(mContext, initInfo.appKey, callback);

        // Screenshot
        SQwanCore.getInstance().setScreenshotListener(mScreenshotListener);// 截屏监听

        // ChangeAccount
        SQwanCore.getInstance().setSwitchAccountListener(new SQChinaListener.ChangeAccountListener(mCallback));// 切换账号监听

        // ExitGame
        SQwanCore.getInstance().setBackToGameLoginListener(new SQChinaListener.LogoutListener(mCallback)); //退出游戏监听

        // AuthResultCheck
        // 认证检测
        SQwanCore.getInstance().performFeature(mContext, PerformFeatureType.TYPE_AUTHRESULTCHECK, null, new SQChinaListener.AuthResultCheckListener(mCallback));


        // 老版本SDK不支持时，会抛出NoSuchMethodError，所以使用try-catch捕获
        try {
            // VideoLive
            SQwanCore.getInstance().setLiveshowDestroyCallback(mLiveVideoCloseListener);// 关闭房间事件
            SQwanCore.getInstance().setLiveRadioDestroyCallback(mLiveRadioCloseListener);// 关闭房间事件
            SQwanCore.getInstance().setLiveshowVoiceChangeCallback(new SQChinaListener.LiveVideoVoiceChangeListener(mCallback));// 语音转换监听
            SQwanCore.getInstance().setLiveRadioVoiceChangeCallback(new SQChinaListener.LiveRadioVoiceChangeListener(mCallback));// 语音转换监听
        } catch (NoSuchMethodError e) {
            // A missing method aborts the rest of this block, so on such an SDK the later setters
            // are skipped, while the registrations before the try still stand.
            e.printStackTrace();
        }
    }

    @Override
    public void login(String jsonString) {
        // The JSON argument is ignored; login takes nothing from the game beyond the listener, and
        // changeAccount below works the same way.
        SQwanCore.getInstance().login(mContext, new SQChinaListener.LoginListener(mCallback));
    }

    @Override
    public void changeAccount(String jsonString) {
        SQwanCore.getInstance().changeAccount(mContext, new SQChinaListener.ChangeAccountListener(mCallback));
    }

    @Override
    public void pay(String jsonString) {
        SQPayInfo payInfo = SQPayInfo.parseJson(jsonString);
        // Arguments are positional, so their order must match the parameter list of SQwanCore.pay;
        // the result comes back through PayListener.
        SQwanCore.getInstance().pay(mContext, payInfo.orderId, payInfo.productName,
                payInfo.gameCurrencyName, payInfo.serverId, payInfo.serverName, payInfo.extend,
                payInfo.roleId, payInfo.roleName, payInfo.roleLevel,
                payInfo.money, payInfo.radio, new SQChinaListener.PayListener(mCallback));
    }

    @Override
    public void share(String jsonString) {
        SQShareInfo shareInfo = SQShareInfo.parseJson(jsonString);
        SQwanCore.getInstance().share(SQChinaConvert.convertSQShareInfoToShareMessage(shareInfo), new SQChinaListener.ShareListener(mCallback));
    }

    @Override
    public void createRole(String jsonString) {
        SQRoleInfo roleInfo = SQRoleInfo.parseJson(jsonString);
        // The three role methods parse and convert the same way and differ only in which SQwanCore
        // method receives the map; none of them reports a result to the game.
        SQwanCore.getInstance().creatRoleInfo(SQChinaConvert.convertRoleInfoToHashMap(roleInfo));
    }

    @Override
    public void upgradeRole(String jsonString) {
        SQRoleInfo roleInfo = SQRoleInfo.parseJson(jsonString);
        SQwanCore.getInstance().upgradeRoleInfo(SQChinaConvert.convertRoleInfoToHashMap(roleInfo));
    }

    @Override
    public void submitRole(String jsonString) {
        SQRoleInfo roleInfo = SQRoleInfo.parseJson(jsonString);
        SQwanCore.getInstance().submitRoleInfo(SQChinaConvert.convertRoleInfoToHashMap(roleInfo));
    }

    @Override
    public void openWebUrl(String jsonString) {
        try {
            SQWebUrlInfo webUrlInfo = SQWebUrlInfo.parseJson(jsonString);

            // Packs the url and toolbar flag into a JSON string for the web-dialog feature; if
            // building it throws, no dialog opens and nothing is reported to the game.
            JSONObject object = new JSONObject();
            object.put("url", webUrlInfo.url);
            object.put("showToolBar", webUrlInfo.toolBar);

            // No listener is passed, so the game is not told whether the dialog opened.
            SQwanCore.getInstance().performFeature(mContext, PerformFeatureType.TYPE_SHOW_WEB_DIALOG, object.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openVideoLive(String jsonString) {
        // The open listener from the constructor is reused on every call; the JSON argument is
        // ignored.
        SQwanCore.getInstance().joinLiveshowRoom(null, mLiveVideoOpenListener);
    }

    @Override
    public void closeVideoLive(String jsonString) {
        // Results of leaving are dropped here; the room-close event reaches the game through the
        // destroy callback set in init.
        SQwanCore.getInstance().leaveLiveshowRoom(null, new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFailture(int code, String msg) {
            }
        });
    }

    @Override
    public void openRadioLive(String jsonString) {
        // Same pattern as the video room, using the radio listeners.
        SQwanCore.getInstance().joinLiveRadioRoom(null, mLiveRadioOpenListener);
    }

    @Override
    public void closeRadioLive(String jsonString) {
        SQwanCore.getInstance().leaveLiveRadioRoom(null, new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFailture(int code, String msg) {
            }
        });
    }

    @Override
    public String getAppConfig() {
        // The converted config is both returned and pushed to the game through the callback, so
        // the game receives it twice per call.
        String appConfig = SQChinaConvert.convertSQAppConfigToSQAppConfigBean(SQwanCore.getInstance().getAppConfig()).toString();

        mCallback.onGetConfig(appConfig);// 获取时直接回调一次AppConfig数据

        return appConfig;
    }

    @Override
    public String getPreAppConfig() {
        // Same double delivery as getAppConfig, for the pre-app config read through
        // SQPreAppConfigManager.
        String preAppConfig = SQPreAppConfigManager.getInstance().getPreAppConfig(mContext);

        mCallback.onGetPreConfig(preAppConfig);// 获取时直接回调一次PreAppConfig数据

        return preAppConfig;
    }

    @Override
    public String writeBytesToFile(String filename, byte[] data) {
        try {
            // The caller gets a path only when both locating and writing succeed; an IOException
            // from either step falls through to the empty-string return.
            File file = SQSDKUtils.getFileSavePath(mContext, filename);
            SQSDKUtils.writeBytesToFile(file, data);
            return file.getPath();// 返回文件在设备上位置
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 失败返回空字符串
        return "";
    }

    @Override
    public void screenshotNotify(byte[] data) {
        // Answers the request ScreenshotListener sent to the game: the bytes become a Bitmap, and
        // setScreenshotBitmap wakes the thread blocked in createScreenshot, which then returns
        // this Bitmap to SQwanCore.
        mScreenshotListener.setScreenshotBitmap(SQSDKUtils.convertByteArrayToBitmap(data));
    }

    @Override
    public void showRewardedAd(String jsonString) {
        // The game's JSON is passed to SQwanCore without parsing.
        SQwanCore.getInstance().showAdReward(mContext, jsonString, mRewardAdShowListener);
    }

    @Override
    public void showUserAgreementDialog(String jsonString) {
        SQwanCore.getInstance().showUAgreement(mContext);
    }

    @Override
    public void getAgeAppropriateIcon() {
        // AgeAppropriate
        SQwanCore.getInstance().performFeature(mContext, PerformFeatureType.TYPE_AGE_APPROPRIATE_ICON, null, new SQChinaListener.AgeAppropriateIconListener(mCallback));// 查询儿童角标标识
    }

    @Override
    public void showAgeAppropriateDialog(String jsonString) {
        // No listener is given, so the game gets no result for this dialog.
        SQwanCore.getInstance().performFeature(mContext, PerformFeatureType.TYPE_SHOW_AGE_APPROPRIATE, null, null);// 显示儿童角标Dialog
    }

    @Override
    public void showAuthResultCheckDialog(String jsonString) {
        SQwanCore.getInstance().showSQPersonalDialog(mContext);// 显示认证检测Dialog
    }

    @Override
    public void showExitDialog(String jsonString) {
        SQwanCore.getInstance().showExitDailog(mContext, new SQChinaListener.ExitListener(mCallback));
    }

    @Override
    public void performFeatureBBS(String jsonString) {
        SQwanCore.getInstance().performFeatureBBS();
    }

    @Override
    public void performFeatureVPlayer(String jsonString) {
        SQwanCore.getInstance().performFeatureVPlayer();
    }

    @Override
    public void performFeature(String jsonString) {
        // 扩展功能统一入口
        final SQPerformFeatureInfo info = SQPerformFeatureInfo.parseJson(jsonString);
        // info is final so the anonymous listener can read its type; each response carries that
        // type so the game can match it to its request.
        SQwanCore.getInstance().performFeature(mContext, info.type, info.data, new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                if (mCallback == null) return;

                PerformFeatureSuccessBean successBean = new PerformFeatureSuccessBean();
                successBean.type = info.type;
                // The result Bundle is converted to JSON before it reaches the game.
                successBean.data = SQSDKUtils.bundleToJson(bundle);
                mCallback.onPerformFeatureSuccess(successBean);
            }

            @Override
            public void onFailture(int code, String msg) {
                if (mCallback == null) return;

                PerformFeatureFailBean failBean = new PerformFeatureFailBean();
                failBean.type = info.type;
                failBean.code = code;
                failBean.msg = msg;
                mCallback.onPerformFeatureFail(failBean);
            }
        });
    }

    @Override
    public void nativeLog(String jsonString) {
        // Only logs the game's string under the NativeLog tag.
        SQLog.i("NativeLog", jsonString);
    }

    /**
     * From here on, lifecycle and activity events are forwarded to SQwanCore with their arguments
     * unchanged.
     */
    @Override
    public void onStart() {
        SQwanCore.getInstance().onStart();
    }

    @Override
    public void onResume() {
        SQwanCore.getInstance().onResume();
    }

    @Override
    public void onPause() {
        SQwanCore.getInstance().onPause();
    }

    @Override
    public void onStop() {
        SQwanCore.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        SQwanCore.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        SQwanCore.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        SQwanCore.getInstance().onNewIntent(newIntent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SQwanCore.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SQwanCore.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SQwanCore.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Resources getResources(Resources resources) {
        // The returned Resources comes from SQwanCore, which may differ from the argument.
        return SQwanCore.getInstance().getResources(resources);
    }

    @Override
    public AssetManager getAssets(AssetManager assetManager) {
        try {
            // Unlike getResources and getClassLoader, this call falls back to the given
            // AssetManager when the SDK lacks the method.
            return SQwanCore.getInstance().getAssets(assetManager);
        } catch (NoSuchMethodError e) {
            // 旧版本，不支持SDK方法，忽略异常
            return assetManager;
        }
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return SQwanCore.getInstance().getClassLoader(classLoader);
    }

    @Override
    public void startActivity(Intent intent) {
        SQwanCore.getInstance().startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        SQwanCore.getInstance().startActivityForResult(intent, requestCode);
    }
}
