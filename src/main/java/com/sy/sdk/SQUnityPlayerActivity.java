/*
 * Serves as the Unity game activity that hands each Unity-facing command and each Android
 * lifecycle event to one business SDK object, which a subclass supplies through createSQCommonSdk.
 * Most void commands are wrapped in runOnUiThread so they reach the SDK on the main thread
 * whichever thread calls them, while value-returning queries and a few others run synchronously on
 * the caller's thread. Lifecycle callbacks let the superclass run first and then notify the SDK,
 * whereas activity launches notify the SDK before starting. Resources, assets, the class loader
 * and the base context all pass through the SDK, which returns what the activity actually uses.
 * The game object name set from Unity is stored for readers of getGameObjectName.
 */
package com.sy.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sy.gamesdk.basic.ISQBusinessSDK;
import com.sy.gamesdk.basic.china.ISQChinaLogic;
import com.sy.gamesdk.basic.common.IGameObjectInterface;
import com.sy.gamesdk.basic.common.ISDKConfig;
import com.sy.gamesdk.basic.common.ISQCommonLogic;
import com.sy.gamesdk.basic.overseas.ISQOverseasLogic;
import com.unity3d.player.UnityPlayerActivity;

public abstract class SQUnityPlayerActivity extends UnityPlayerActivity implements ISDKConfig, IGameObjectInterface, ISQCommonLogic, ISQChinaLogic, ISQOverseasLogic {

    /**
     * Volatile so that a name written by one thread is visible to other threads that read it
     * later, such as the UI thread running posted work; it stays null until setGameObjectName is
     * first called.
     */
    private volatile String mGameObjectName;

    /**
     * Final and created once per activity instance; every forwarding method dereferences it
     * without a null check, so createSQCommonSdk must not return null.
     */
    private final ISQBusinessSDK mSQCommonSdk;

    {
        // Runs during construction, before any subclass field initializers or constructor body, so
        // an implementation of createSQCommonSdk cannot rely on subclass instance fields yet; it
        // also runs before Android calls attachBaseContext, which already needs the SDK.
        mSQCommonSdk = createSQCommonSdk();
    }

    /**
     * Exposes the same instance that all forwarding methods use, so subclasses and other callers
     * act on shared SDK state.
     */
    public ISQBusinessSDK getSQCommonSdk() {
        return mSQCommonSdk;
    }

    @Override
    @UnityCallNative
    public void setGameObjectName(String gameObjectName) {
        this.mGameObjectName = gameObjectName;
    }

    @Override
    public String getGameObjectName() {
        return mGameObjectName;
    }

    @UnityCallNative
    @Override
    public void init(String initJsonStr) {
        // runOnUiThread runs the lambda at once when already on the main thread and otherwise
        // queues it, so this method can return before the SDK has begun initialising; the same
        // applies to every wrapped command below.
        runOnUiThread(() -> mSQCommonSdk.init(initJsonStr));
    }

    @UnityCallNative
    @Override
    public void login(String extend) {
        runOnUiThread(() -> mSQCommonSdk.login(extend));
    }

    @UnityCallNative
    @Override
    public void changeAccount(String extend) {
        runOnUiThread(() -> mSQCommonSdk.changeAccount(extend));
    }

    @UnityCallNative
    @Override
    public void pay(String payJsonStr) {
        runOnUiThread(() -> mSQCommonSdk.pay(payJsonStr));
    }

    @UnityCallNative
    @Override
    public void share(String shareJsonStr) {
        runOnUiThread(() -> mSQCommonSdk.share(shareJsonStr));
    }

    @UnityCallNative
    @Override
    public void createRole(String createRoleJsonStr) {
        runOnUiThread(() -> mSQCommonSdk.createRole(createRoleJsonStr));
    }

    @UnityCallNative
    @Override
    public void upgradeRole(String upgradeRoleJsonStr) {
        runOnUiThread(() -> mSQCommonSdk.upgradeRole(upgradeRoleJsonStr));
    }

    @UnityCallNative
    @Override
    public void submitRole(String submitRoleJsonStr) {
        runOnUiThread(() -> mSQCommonSdk.submitRole(submitRoleJsonStr));
    }

    @UnityCallNative
    @Override
    public void openWebUrl(String webUrlInfo) {
        runOnUiThread(() -> mSQCommonSdk.openWebUrl(webUrlInfo));
    }

    @UnityCallNative
    @Override
    public void performFeature(String featureStr) {
        runOnUiThread(() -> mSQCommonSdk.performFeature(featureStr));
    }

    @UnityCallNative
    @Override
    public String getAppConfig() {
        // Returns synchronously on the calling thread, because a posted call could not hand a
        // value back to the caller; the SDK getter must therefore work from whichever thread Unity
        // uses.
        return mSQCommonSdk.getAppConfig();
    }

    @UnityCallNative
    @Override
    public String getPreAppConfig() {
        return mSQCommonSdk.getPreAppConfig();
    }

    @UnityCallNative
    @Override
    public String writeBytesToFile(String fileName, byte[] byteArr) {
        // Also synchronous, with the file name and byte array passed through unchanged and the
        // SDK's string result returned directly.
        return mSQCommonSdk.writeBytesToFile(fileName, byteArr);
    }

    @Override
    @UnityCallNative
    public void screenshotNotify(byte[] byteArr) {
        // Not posted to the UI thread, unlike most commands; the SDK receives the array on the
        // caller's thread.
        mSQCommonSdk.screenshotNotify(byteArr);
    }

    @Override
    @UnityCallNative
    public void showExitDialog(String extend) {
        runOnUiThread(() -> mSQCommonSdk.showExitDialog(extend));
    }

    @Override
    @UnityCallNative
    public void showUserAgreementDialog(String extend) {
        runOnUiThread(() -> mSQCommonSdk.showUserAgreementDialog(extend));
    }

    @Override
    @UnityCallNative
    public void getAgeAppropriateIcon() {
        runOnUiThread(mSQCommonSdk::getAgeAppropriateIcon);
    }

    @Override
    @UnityCallNative
    public void showAgeAppropriateDialog(String extend) {
        runOnUiThread(() -> mSQCommonSdk.showAgeAppropriateDialog(extend));
    }

    @Override
    @UnityCallNative
    public void showAuthResultCheckDialog(String extend) {
        runOnUiThread(() -> mSQCommonSdk.showAuthResultCheckDialog(extend));
    }

    @Override
    @UnityCallNative
    public void performFeatureBBS(String webUrlInfo) {
        runOnUiThread(() -> mSQCommonSdk.performFeatureBBS(webUrlInfo));
    }

    @Override
    @UnityCallNative
    public void performFeatureVPlayer(String videoUrlInfo) {
        runOnUiThread(() -> mSQCommonSdk.performFeatureVPlayer(videoUrlInfo));
    }

    @Override
    public void openVideoLive(String videoUrlInfo) {
        runOnUiThread(() -> mSQCommonSdk.openVideoLive(videoUrlInfo));
    }

    @Override
    public void closeVideoLive(String videoUrlInfo) {
        runOnUiThread(() -> mSQCommonSdk.closeVideoLive(videoUrlInfo));
    }

    @Override
    public void openRadioLive(String radioInfo) {
        runOnUiThread(() -> mSQCommonSdk.openRadioLive(radioInfo));
    }

    @Override
    public void closeRadioLive(String radioInfo) {
        runOnUiThread(() -> mSQCommonSdk.closeRadioLive(radioInfo));
    }

    @Override
    @UnityCallNative
    public void manageAccount(String extend) {
        runOnUiThread(() -> mSQCommonSdk.manageAccount(extend));
    }

    @Override
    @UnityCallNative
    public void openCustomerService(String extend) {
        runOnUiThread(() -> mSQCommonSdk.openCustomerService(extend));
    }

    @Override
    @UnityCallNative
    public void showRewardedAd(String rewardedInfo) {
        runOnUiThread(() -> mSQCommonSdk.showRewardedAd(rewardedInfo));
    }

    @Override
    @UnityCallNative
    public void reportCustomEvent(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.reportCustomEvent(jsonStr));
    }

    @Override
    @UnityCallNative
    public void showGameHallHome(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallHome(jsonStr));
    }

    @Override
    @UnityCallNative
    public void showGameHallBanner(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallBanner(jsonStr));
    }

    @Override
    @UnityCallNative
    public void showGameHallBoard(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallBoard(jsonStr));
    }

    @Override
    @UnityCallNative
    public boolean setSDKLanguage(String jsonStr) {
        // Synchronous so that the SDK's boolean result reaches the caller directly.
        return mSQCommonSdk.setSDKLanguage(jsonStr);
    }

    @Override
    @UnityCallNative
    public void startAppReview(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.startAppReview(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameInitStart(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameInitStart(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameInitSuccess(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameInitSuccess(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameSplashScreenStart(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameSplashScreenStart(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameSplashScreenSuccess(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameSplashScreenSuccess(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameHotfixStart(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameHotfixStart(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameHotfixSuccess(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameHotfixSuccess(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameServerPageSuccess(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameServerPageSuccess(jsonStr));
    }

    @Override
    @UnityCallNative
    public void gameRolePageSuccess(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.gameRolePageSuccess(jsonStr));
    }

    @Override
    @UnityCallNative
    public void roleLogout(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.roleLogout(jsonStr));
    }

    @Override
    @UnityCallNative
    public void completeTutorial(String jsonStr) {
        runOnUiThread(() -> mSQCommonSdk.completeTutorial(jsonStr));
    }

    @Override
    @UnityCallNative
    public String getUserInfo() {
        return mSQCommonSdk.getUserInfo();
    }

    @Override
    @UnityCallNative
    public void queryProductDetails(String jsonStr) {
        // Forwarded on the caller's thread with no runOnUiThread wrapping.
        mSQCommonSdk.queryProductDetails(jsonStr);
    }

    @Override
    @UnityCallNative
    public Resources getResources() {
        // The framework's own Resources object is passed in, and whatever the SDK returns is what
        // the activity exposes, which lets the SDK substitute or wrap it; getAssets and
        // getClassLoader follow the same pattern.
        return mSQCommonSdk.getResources(super.getResources());
    }

    @Override
    public AssetManager getAssets() {
        return mSQCommonSdk.getAssets(super.getAssets());
    }

    @UnityCallNative
    @Override
    public ClassLoader getClassLoader() {
        return mSQCommonSdk.getClassLoader(super.getClassLoader());
    }

    @UnityCallNative
    @Override
    public void startActivity(Intent intent) {
        // The SDK sees the Intent before the platform starts the activity, so it works on the same
        // Intent object that is then launched; startActivityForResult uses the same order.
        mSQCommonSdk.startActivity(intent);
        super.startActivity(intent);
    }

    @UnityCallNative
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        mSQCommonSdk.startActivityForResult(intent, requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The SDK may wrap the incoming context, and the activity attaches whatever it returns;
        // this only works because the instance initializer created the SDK before Android calls
        // this method.
        super.attachBaseContext(mSQCommonSdk.attachBaseContext(newBase));
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback lets the superclass's handling finish before notifying the SDK,
        // and that includes onDestroy, so the SDK always acts after the Unity activity in both
        // setup and teardown.
        super.onStart();
        mSQCommonSdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSQCommonSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSQCommonSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSQCommonSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSQCommonSdk.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSQCommonSdk.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSQCommonSdk.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mSQCommonSdk.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSQCommonSdk.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded without filtering, so the SDK receives every request code,
        // including codes it did not start.
        mSQCommonSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSQCommonSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The SDK is told only after the superclass has handled the back press, so it cannot
        // prevent that default handling.
        super.onBackPressed();
        mSQCommonSdk.onBackPressed();
    }

    @Override
    @UnityCallNative
    public void nativeLog(String jsonStr) {
        // Forwarded on the caller's thread, so log entries keep the order in which that thread
        // sent them.
        mSQCommonSdk.nativeLog(jsonStr);
    }

    /**
     * Called once per activity from the instance initializer; the object it returns handles every
     * forwarded call for the activity's lifetime.
     */
    public abstract ISQBusinessSDK createSQCommonSdk();

}
