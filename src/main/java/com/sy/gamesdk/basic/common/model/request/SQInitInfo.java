/*
 * Parses an init request string into appKey. A missing key gives "", while malformed JSON prints
 * the stack trace and leaves appKey null.
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQInitInfo {
    public String appKey;

    public static SQInitInfo parseJson(String json) {
        SQInitInfo initInfo = new SQInitInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            initInfo.appKey = jsonObject.optString("appKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initInfo;
    }
}
