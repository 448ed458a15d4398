/*
 * Unity player activity that connects the game to an SDKBase instance. onCreate reads gameid,
 * partner and referer from an XML asset into public fields, then gets the SDKBase for this
 * activity. The lifecycle, intent, result, key and window-focus callbacks that follow are passed
 * on to it. Public helpers cover notch checks, device orientation, toasts, exit and restart, and
 * sendCallback sends results to a fixed Unity game object. getSDKType and createSQCommonSdk report
 * the China SDK type and its business SDK implementation.
 */
package com.global.ft.sdtw;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.widget.Toast;

import com.ch.base.NotchScreenUtility;
import com.ch.base.SDKBase;
import com.ch.base.SDKConstant;
import com.ch.base.interfaces.ISDK;
import com.sy.gamesdk.basic.ISQBusinessSDK;
import com.sy.gamesdk.basic.common.model.SQSDKType;
import com.sy.sdk.SQUnityPlayerActivity;
import com.sy.sdk.SQUnityUtils;
import com.sy.sdk.chinese.SQUnityChinaSDKImpl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SDKUnityContext extends SQUnityPlayerActivity implements ISDK {
    /**
     * Asset read once by initConfig; if it is missing, the three ID fields stay empty.
     */
    private static final String CONFIG_FILE_NAME = "37wan_config.xml";

    /**
     * Matched exactly and case-sensitively against start tags at any depth of the XML.
     */
    private static final String CONFIG_NODE_GAMEID = "gameid";
    private static final String CONFIG_NODE_PARTNER = "partner";
    private static final String CONFIG_NODE_REFER = "referer";

    /**
     * Filled by initConfig during onCreate; empty string when the asset or the tag is absent.
     */
    public String gameid = "";
    public String partnerId = "";
    public String referer = "";

    /**
     * Set in onCreate; the forwarding overrides below dereference it without a null check, so they
     * assume onCreate has run.
     */
    private SDKBase sdk;

    private OrientationEventListener mOrientationListener;
    /**
     * Last known angle in degrees, 0 to 359; stays 0 until isNotchScreen has registered the
     * listener and a reading arrives.
     */
    private int mDeviceOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("ZZZ", "ZZZ : sdk unity context, onCreate");
        super.onCreate(savedInstanceState);
        // Runs before SDKBase.getInstance, so the ID fields are already filled when the SDK first
        // receives this activity.
        initConfig(this);

        sdk = SDKBase.getInstance(this);
        sdk.onActivityCreate(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        sdk.onActivityRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        sdk.onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        sdk.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        sdk.onActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        sdk.onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        sdk.onActivityDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        sdk.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        sdk.onActivityConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        sdk.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        sdk.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key-down goes to the SDK and is not passed to super; returning false reports it as
        // unhandled, while back key-up and other keys go through super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sdk.onBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back key-down by posting the SDK exit flow to the UI thread.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        // The SDK is told about the intent before the base class launches it.
        sdk.startActivity(intent);

        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        sdk.startActivityForResult(intent, requestCode);

        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        sdk.onWindowFocusChanged(hasFocus);
    }

    //安全绘制区域适配
    /**
     * @return 是否是刘海屏
     */
    public boolean isNotchScreen() {
        // Side effect: starts orientation tracking, so getDeviceOrientation only changes after
        // this has been called at least once.
        registerOrientationListener();
        return NotchScreenUtility.hasNotchInScreen(this);
    }

    /**
     * @return 取得刘海屏的高度
     */
    public int getNotchHeight() {
        return NotchScreenUtility.getNotchHeight(this);
    }

    /**
     * 显示Toast
     */
    public void showToast(String str) {
        // Posted to the UI thread because a Toast must be created on a Looper thread, so this can
        // be called from any thread.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        });

    }

    public void quitApplication() {
        // Unlike exit(), sdk.exit runs on the calling thread, and System.exit(0) then ends the
        // process at once, so asynchronous work started by sdk.exit or finish may not complete.
        sdk.exit();
        finish();
        System.exit(0);
    }

    /**
     * 退出按钮
     */
    @Override
    public void exit() {
        // Only posts the SDK exit flow; the activity and process keep running, unlike
        // quitApplication.
        runOnUiThread(() -> sdk.exit());
    }

    public int getDeviceOrientation() {
        // 0 in the device's natural position and 90 with its left side up, as
        // OrientationEventListener reports it; 0 before any reading.
        return mDeviceOrientation;
    }

    /**
     * The listener is made on the first call and enabled on each; it keeps the last known angle.
     */
    private void registerOrientationListener() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // ORIENTATION_UNKNOWN (-1) arrives when the device lies near flat; skipping it
                    // keeps the previous angle.
                    if (orientation != ORIENTATION_UNKNOWN) {
                        mDeviceOrientation = orientation;
                    }
                }
            };
        }
        // Enabled on every call and never disabled here, so tracking continues for the life of the
        // activity.
        mOrientationListener.enable();
    }

    /**
     * Sends a call to the game object that takes the shell's callbacks.
     */
    public void sendCallback(String method, String message) {
        SQUnityUtils.invokeUnityMethod(SDKConstant.CALLBACK_GAMEOBJECT_NAME, method, message);
    }

    public void restartApp() {
        sdk.restartApp();
    }

    public String getGameId() {
        // Delegates to SDKBase; the gameid field parsed by initConfig is not read here.
        return sdk.getGameId();
    }

    public String getPartnerId() {
        return sdk.getPartnerId();
    }

    public String getReferer() {
        return sdk.getReferer();
    }

    @Override
    public int getSDKType() {
        // Fixed China type value, matching the China implementation returned by createSQCommonSdk.
        return SQSDKType.CHINA.getValue();
    }

    @Override
    public ISQBusinessSDK createSQCommonSdk() {
        // Each call creates a new instance bound to this activity.
        return new SQUnityChinaSDKImpl(this);
    }

    private void initConfig(Context context) {
        InputStreamReader inputStreamReader = null;
        try {
            // UTF-8 reader over the buffered asset stream; a missing asset throws IOException here
            // and leaves all three fields empty.
            inputStreamReader = new InputStreamReader(context.getAssets().open(CONFIG_FILE_NAME, AssetManager.ACCESS_BUFFER), StandardCharsets.UTF_8);
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(inputStreamReader);
            int eventType = xmlPullParser.getEventType();
            // Walks the events once and inspects only START_TAG; a repeated tag overwrites the
            // earlier value, so the last one wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (CONFIG_NODE_GAMEID.equals(xmlPullParser.getName())) {
                            // nextText returns the element's text and stops on its END_TAG, so
                            // <gameid> 123 </gameid> yields "123" after trim; the later checks
                            // then read the name gameid and skip.
                            gameid = xmlPullParser.nextText().trim();
                        }
                        if (CONFIG_NODE_PARTNER.equals(xmlPullParser.getName())) {
                            partnerId = xmlPullParser.nextText().trim();
                        }
                        if (CONFIG_NODE_REFER.equals(xmlPullParser.getName())) {
                            referer = xmlPullParser.nextText().trim();
                        }
                        break;
                    default:
                        break;
                }
                // Advances past the END_TAG left by nextText, or on to the next event.
                eventType = xmlPullParser.next();
            }
        } catch (IOException | XmlPullParserException e) {
        } catch (Exception e) {
        } finally {
            // A read or parse failure ends the loop early and fields set before it keep their
            // values; closing the reader also closes the asset stream.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
