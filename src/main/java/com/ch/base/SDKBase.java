/*
 * Abstract bridge between the Unity host activity and a platform SDK. The host obtains the single
 * implementation through getInstance, forwards activity lifecycle events, results and intents to
 * it, and asks it for the game, partner and referer ids. getInstance creates the implementation
 * reflectively from the class name com.ch.base.CHSDK, so that class needs a public no-argument
 * constructor.
 */
package com.ch.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.global.ft.sdtw.SDKUnityContext;

public abstract class SDKBase {
    /**
     * Process-wide instance, created lazily on the first getInstance call.
     */
    private static SDKBase instance;

    public static SDKBase getInstance(Context context) {
        if(instance == null) {
            try {
                instance = (SDKBase) Class.forName("com.ch.base.CHSDK").newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    protected abstract SDKUnityContext getSDKUnityContext();

    public abstract ClassLoader getClassLoader();
    public abstract Resources getResources();

    public abstract void onActivityCreate(SDKUnityContext context);
    public abstract void onActivityRestart(SDKUnityContext context);
    public abstract void onActivityStart(SDKUnityContext context);
    public abstract void onActivityResume(SDKUnityContext context);
    public abstract void onActivityPause(SDKUnityContext context);
    public abstract void onActivityStop(SDKUnityContext context);
    public abstract void onActivityDestroy(SDKUnityContext context);

    public abstract void onBackPressed();
    public abstract void onActivityConfigurationChanged(Configuration newConfig);
    public abstract void onSaveInstanceState(Bundle outState);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onNewIntent(Intent intent);
    public abstract void onWindowFocusChanged(boolean hasFocus);
    public abstract void startActivity(Intent intent);
    public abstract void startActivityForResult(Intent intent, int requestCode);
    public abstract void exit();
    public abstract void restartApp();

    public abstract String getGameId();
    public abstract String getPartnerId();
    public abstract String getReferer();

}
