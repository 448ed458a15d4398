/*
 * Application subclass that runs the SQSDKApplication startup, then writes one debug log line.
 */
package com.global.ft.sdtw;

import android.util.Log;

import com.sy.sdk.SQSDKApplication;

public class CHApplication extends SQSDKApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("ZZZ", "ZZZ : CHApplication, onCreate");
    }
}
