/*
 * Android-side SDK implementation that a Unity host activity drives through lifecycle callbacks.
 * onActivityCreate stores the SDKUnityContext, and the back-press, restart, toast and id methods
 * all use it, so it must run before any of them. Create, resume and exit each schedule a delayed
 * return to sensor landscape. Back presses are forwarded to the Unity side through sendCallback,
 * and restartApp relaunches the app's own launch intent. Most other hooks are no-ops.
 */
package com.ch.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.global.ft.sdtw.SDKUnityContext;

public class CHSDK extends SDKBase {
    public static String TAG = "YHLM-AAA";
    /**
     * Null until onActivityCreate, so every method that dereferences it throws if called before
     * then.
     */
    private SDKUnityContext context;

    @Override
    protected SDKUnityContext getSDKUnityContext() {
        return context;
    }

    private void toast(final String message) {
        // Posts to the UI thread, so the toast can be requested from any thread.
        this.context.runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public ClassLoader getClassLoader() {
        return null;
    }

    @Override
    public Resources getResources() {
        return null;
    }

    @Override
    public void onActivityCreate(SDKUnityContext context) {
        this.context = context;
        this.delayResetOrientation();
    }

    @Override
    public void onActivityRestart(SDKUnityContext context) {

    }

    @Override
    public void onActivityStart(SDKUnityContext context) {

    }

    @Override
    public void onActivityResume(SDKUnityContext context) {
        this.delayResetOrientation();
    }

    @Override
    public void onActivityPause(SDKUnityContext context) {

    }

    @Override
    public void onActivityStop(SDKUnityContext context) {

    }

    @Override
    public void onActivityDestroy(SDKUnityContext context) {

    }

    @Override
    public void onBackPressed() {
        this.context.sendCallback(SDKConstant.CALLBACK_BACKPRESSED, null);
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void exit() {
        this.delayResetOrientation();
    }

    /**
     * True while a reset is pending, so repeated calls within the same 300 ms window collapse into
     * one posted task.
     */
    private boolean isDelaying = false;
    private void delayResetOrientation(){
        if(this.isDelaying)return;
        this.isDelaying = true;
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                isDelaying = false;
                // Requests sensor landscape only if the requested orientation has changed,
                // avoiding a redundant request.
                if(context.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE){
                        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        }, 300);
    }

    @Override
    public void restartApp() {
        this.context.runOnUiThread(new Runnable() {
            public void run() {
                // The relaunch and killProcess run on a separate thread while finish() below runs
                // on the UI thread.
                new Thread() {
                    public void run() {
                        String pkgName = context.getPackageName();
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                        // CLEAR_TOP removes activities above an existing instance of the launch
                        // activity in its task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }.start();
                context.finish();
            }
        });
    }

    @Override
    public String getGameId() {
        return this.context.gameid;
    }

    @Override
    public String getPartnerId() {
        return this.context.partnerId;
    }

    @Override
    public String getReferer() {
        return this.context.referer;
    }
}
