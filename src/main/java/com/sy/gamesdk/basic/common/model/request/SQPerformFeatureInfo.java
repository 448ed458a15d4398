/*
 * Parses a feature request string into a type and a data string. On malformed JSON both fields
 * stay null; absent keys give "".
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQPerformFeatureInfo {
    public String type;
    public String data;

    public static SQPerformFeatureInfo parseJson(String json) {
        SQPerformFeatureInfo performFeatureInfo = new SQPerformFeatureInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            performFeatureInfo.type = jsonObject.optString("type");
            // optString turns a non-string value into its text. If "data" holds a nested object,
            // this field receives that object's JSON text, which the consumer must parse again.
            performFeatureInfo.data = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return performFeatureInfo;
    }
}
