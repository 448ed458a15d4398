/*
 * One shared instance holds the call log, the listener map, the Context from the latest init and
 * the paid flag. A later listener under the same key replaces the earlier one. Until init has
 * stored a Context, or when the asset cannot be read or parsed, getAppConfig returns null for all
 * three values.
 */
package com.sqwan.msdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Xml;

import com.sqwan.msdk.api.SQAppConfig;
import com.sqwan.msdk.api.SQPushTransmitMessageListener;
import com.sqwan.msdk.api.SQResultListener;
import com.sqwan.msdk.api.tool.IScreenshotListener;
import com.velnorix.share.ShareMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the SQ game SDK (sign-in, billing, ads, share, live rooms), which is not rebuilt
 * here. Each call is printed and recorded in calls; each listener handed to it is kept in
 * listeners under the method's name (performFeature: under the feature type), so that the start
 * and the tests answer it as the SDK's own screens would. pay answers unpaid at once, unless a
 * test has called setPaid(true); its listener is not kept. getResources, getAssets and
 * getClassLoader, asked on every lookup, return what they are given and are recorded unprinted.
 */
public class SQwanCore {
    private static final SQwanCore INSTANCE = new SQwanCore();

    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> listeners = Collections.synchronizedMap(new HashMap<>());

    private Context context;
    private boolean paid;

    public static SQwanCore getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: makes pay answer paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    private void record(String method, Object... args) {
        String call = Arrays.stream(args).map(String::valueOf)
                .collect(Collectors.joining(", ", method + "(", ")"));
        System.out.println("SDK <- " + call);
        calls.add(call);
    }

    private <T> T passThrough(String method, T value) {
        calls.add(method + "(" + value + ")");
        return value;
    }

    /**
     * Records the call, the listener last, and keeps the listener under the method's name.
     */
    private void keep(String method, Object listener, Object... args) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = listener;
        record(method, all);
        listeners.put(method, listener);
    }

    public void init(Context context, String appKey, SQResultListener listener) {
        this.context = context;
        keep("init", listener, context, appKey);
    }

    public void login(Context context, SQResultListener listener) {
        keep("login", listener, context);
    }

    public void changeAccount(Context context, SQResultListener listener) {
        keep("changeAccount", listener, context);
    }

    public void pay(Context context, String orderId, String productName, String gameCurrencyName,
                    String serverId, String serverName, String extend, String roleId, String roleName,
                    int roleLevel, float money, int radio, SQResultListener listener) {
        record("pay", context, orderId, productName, gameCurrencyName, serverId, serverName, extend,
                roleId, roleName, roleLevel, money, radio, listener);
        if (!paid) {
            listener.onFailture(-1, "unpaid");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("moid", orderId);
        listener.onSuccess(bundle);
    }

    public void share(ShareMessage message, SQResultListener listener) {
        keep("share", listener, message);
        if (message == null) {
            listener.onFailture(-1, "no share message");
        }
    }

    public void performFeature(Context context, String type, String data, SQResultListener listener) {
        record("performFeature", context, type, data, listener);
        listeners.put(type, listener);
    }

    public void showAdReward(Context context, String data, SQResultListener listener) {
        keep("showAdReward", listener, context, data);
    }

    public void showExitDailog(Context context, SQResultListener listener) {
        keep("showExitDailog", listener, context);
    }

    public void joinLiveshowRoom(HashMap<String, String> data, SQResultListener listener) {
        keep("joinLiveshowRoom", listener, data);
    }

    public void leaveLiveshowRoom(HashMap<String, String> data, SQResultListener listener) {
        keep("leaveLiveshowRoom", listener, data);
    }

    public void joinLiveRadioRoom(HashMap<String, String> data, SQResultListener listener) {
        keep("joinLiveRadioRoom", listener, data);
    }

    public void leaveLiveRadioRoom(HashMap<String, String> data, SQResultListener listener) {
        keep("leaveLiveRadioRoom", listener, data);
    }

    public void setScreenshotListener(IScreenshotListener listener) {
        keep("setScreenshotListener", listener);
    }

    public void setSwitchAccountListener(SQResultListener listener) {
        keep("setSwitchAccountListener", listener);
    }

    public void setBackToGameLoginListener(SQResultListener listener) {
        keep("setBackToGameLoginListener", listener);
    }

    public void setSQPushTransmitMessageListener(SQPushTransmitMessageListener listener) {
        keep("setSQPushTransmitMessageListener", listener);
    }

    public void setLiveshowDestroyCallback(SQResultListener listener) {
        keep("setLiveshowDestroyCallback", listener);
    }

    public void setLiveRadioDestroyCallback(SQResultListener listener) {
        keep("setLiveRadioDestroyCallback", listener);
    }

    public void setLiveshowVoiceChangeCallback(SQResultListener listener) {
        keep("setLiveshowVoiceChangeCallback", listener);
    }

    public void setLiveRadioVoiceChangeCallback(SQResultListener listener) {
        keep("setLiveRadioVoiceChangeCallback", listener);
    }

    public void creatRoleInfo(HashMap<String, String> roleInfo) {
        record("creatRoleInfo", roleInfo);
    }

    public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
        record("upgradeRoleInfo", roleInfo);
    }

    public void submitRoleInfo(HashMap<String, String> roleInfo) {
        record("submitRoleInfo", roleInfo);
    }

    /**
     * gameid, partner and referer of 37wan_config.xml in the assets of the Context given to init.
     */
    public SQAppConfig getAppConfig() {
        record("getAppConfig");
        Map<String, String> config = new HashMap<>();
        if (context != null) {
            try (InputStream in = context.getApplicationContext().getAssets().open("37wan_config.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    // Only elements directly under the root count, so gameid maps to 1000 in
                    // <config><gameid>1000</gameid></config>.
                    if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                        config.put(parser.getName(), parser.nextText().trim());
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
        }
        return new SQAppConfig(config.get("gameid"), config.get("partner"), config.get("referer"));
    }

    public void showUAgreement(Context context) {
        record("showUAgreement", context);
    }

    public void showSQPersonalDialog(Context context) {
        record("showSQPersonalDialog", context);
    }

    public void performFeatureBBS() {
        record("performFeatureBBS");
    }

    public void performFeatureVPlayer() {
        record("performFeatureVPlayer");
    }

    public void onStart() {
        record("onStart");
    }

    public void onResume() {
        record("onResume");
    }

    public void onPause() {
        record("onPause");
    }

    public void onStop() {
        record("onStop");
    }

    public void onDestroy() {
        record("onDestroy");
    }

    public void onRestart() {
        record("onRestart");
    }

    public void onNewIntent(Intent intent) {
        record("onNewIntent", intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        record("onWindowFocusChanged", hasFocus);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        record("onConfigurationChanged", newConfig);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult", requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    }

    public void startActivity(Intent intent) {
        record("startActivity", intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        record("startActivityForResult", intent, requestCode);
    }

    public Resources getResources(Resources resources) {
        return passThrough("getResources", resources);
    }

    public AssetManager getAssets(AssetManager assetManager) {
        return passThrough("getAssets", assetManager);
    }

    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return passThrough("getClassLoader", classLoader);
    }
}
