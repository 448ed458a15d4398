/*
 * Parses a web page request string into a URL and a toolbar flag.
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQWebUrlInfo {
    public String url;
    public boolean toolBar;

    public static SQWebUrlInfo parseJson(String json) {
        SQWebUrlInfo webUrlInfo = new SQWebUrlInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            webUrlInfo.url = jsonObject.optString("url");
            // optBoolean accepts true or the string "true" (case-insensitive); anything else, or
            // an absent key, gives false.
            webUrlInfo.toolBar = jsonObject.optBoolean("toolBar");
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other request models, the error path resets the fields, so url is ""
            // rather than null whether the JSON is malformed or the key is absent.
            webUrlInfo.url = "";
            webUrlInfo.toolBar = false;
        }
        return webUrlInfo;
    }
}
