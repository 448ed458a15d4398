/*
 * Loads one set of SDK settings from a properties file named "multi_sdk" in the app's assets and
 * serves them through a single shared instance. Callers get the object from getInstance(), call
 * initMultiSdk(context) once, and then use the getters. Until that call succeeds, every string
 * getter returns null and getDefaultPluginVersion() returns 0. isScut3() turns the scut3 setting
 * into a flag.
 */
package com.plugin.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.plugin.core.tool.PluginLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginMultiSdkManager {
    /**
     * Public, static and writable, and initMultiSdk never sets it, so its value is whatever other
     * code assigns.
     */
    public static String APP_HOST = "plugin-host.example";

    /**
     * Volatile so that the unlocked null check in getInstance() sees a fully built instance once
     * another thread has published it.
     */
    private static volatile PluginMultiSdkManager instance;
    /**
     * Serves both as the asset file name opened by readProperties and as the prefix of the failure
     * log message.
     */
    private static final String MULTI_SDK = "multi_sdk";
    private static final String PRO_KEY_SKIN = "defaultSkin";
    private static final String PRO_KEY_CONFIG = "config";
    private static final String PRO_KEY_INFO = "info";
    private static final String PRO_KEY_HOST = "host";
    private static final String PRO_KEY_TAG = "logTag";
    private static final String PRO_KEY_ACCOUNT_DIR = "accountDir";
    private static final String PRO_KEY_ACCOUNT_FILE = "accountFile";
    private static final String PRO_KEY_SCUT3 = "scut3";
    private static final String PRO_KEY_PLUGIN = "defaultPlugin";
    private static final String PRO_KEY_PLUGIN_VERSION = "defaultPluginVersion";

    private String mSkin;
    private String mConfig;
    private String mInfo;
    private String mHost;
    private String mTag;
    private String mAccountDir;
    private String mAccountFile;
    private String mScut3;
    private String mDefaultPlugin;
    private int mDefaultPluginVersion;



    private PluginMultiSdkManager() {

    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check stops two threads that both saw null from each creating one.
     */
    public static PluginMultiSdkManager getInstance(){
        if(null == instance) {
            synchronized (PluginMultiSdkManager.class) {
                if(null == instance) {
                    instance = new PluginMultiSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * If the asset cannot be opened, this only logs and returns, so the fields keep their earlier
     * values (null and 0 on the first call). Calling it again reloads and overwrites every field.
     */
    public void initMultiSdk(Context context) {
        Properties pro = readProperties(context);
        if (pro == null) {
            PluginLog.e(MULTI_SDK + "配置读取失败");
            return;
        }
        mSkin = pro.getProperty(PRO_KEY_SKIN);
        mConfig = pro.getProperty(PRO_KEY_CONFIG);
        mInfo = pro.getProperty(PRO_KEY_INFO);
        mHost = pro.getProperty(PRO_KEY_HOST);
        mTag = pro.getProperty(PRO_KEY_TAG);
        mAccountDir = pro.getProperty(PRO_KEY_ACCOUNT_DIR);
        mAccountFile = pro.getProperty(PRO_KEY_ACCOUNT_FILE);
        mScut3 = pro.getProperty(PRO_KEY_SCUT3);
        mDefaultPlugin = pro.getProperty(PRO_KEY_PLUGIN);
        String defaultPluginVersion = pro.getProperty(PRO_KEY_PLUGIN_VERSION);
        // A missing version key becomes 0, and "3" parses to 3. A non-numeric value makes parseInt
        // throw NumberFormatException after the string fields have already been assigned.
        if (defaultPluginVersion == null) {
            defaultPluginVersion = "0";
        }
        mDefaultPluginVersion = Integer.parseInt(defaultPluginVersion);

        String info = "multi_sdk config: " + "skin:" + mSkin
                + ", config:" + mConfig
                + ", info:" + mInfo
                + ", host:" + mHost
                + ", tag:" + mTag
                + ", accountDir:" + mAccountDir
                + ", accountFile:" + mAccountFile
                + ", scut3:" + mScut3
                + ", defaultPlugin: " + mDefaultPlugin
                + ", defaultPluginVersion: " + mDefaultPluginVersion;
        PluginLog.i(info);
    }

    /**
     * Returns null only when opening the asset fails. If load() fails partway, it returns the
     * Properties object already created, which may be partly filled.
     */
    private Properties readProperties(Context context) {
        Properties pro = null;

        InputStream ins = null;
        try {
            AssetManager am = context.getResources().getAssets();
            ins = am.open(MULTI_SDK);
            pro = new Properties();
            pro.load(ins);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream on both the success and the failure
            // paths.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return pro;
    }



    public String getSkin() {
        return mSkin;
    }

    public String getConfig() {
        return mConfig;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getHost() {
        return mHost;
    }

    public String getTag() {
        return mTag;
    }

    public String getAccountDir() {
        return mAccountDir;
    }

    public String getAccountFile() {
        return mAccountFile;
    }

    public String getScut3() {
        return mScut3;
    }

    /**
     * True only when scut3 is present and non-empty, so both a missing key and "scut3=" give
     * false.
     */
    public boolean isScut3(){
        return !TextUtils.isEmpty(mScut3);
    }

    public String getDefaultPlugin() {
        return mDefaultPlugin;
    }

    public int getDefaultPluginVersion() {
        return mDefaultPluginVersion;
    }
}
