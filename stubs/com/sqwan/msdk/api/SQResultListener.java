package com.sqwan.msdk.api;

import android.os.Bundle;

/**
 * Stand-in for the SQ game SDK's result listener, with the members the code calls.
 */
public interface SQResultListener {

    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
