/*
 * Parses a share request string into share type, platform, text, link and two local file paths.
 * Absent strings give "" and absent ints give 0; malformed JSON prints the stack trace and leaves
 * strings null and ints 0.
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQShareInfo {
    public int shareType;
    public int sharePlatform;
    public String title;
    public String describe;
    public String url;
    public String thumbLocalPath;
    public String imageLocalPath;

    public static SQShareInfo parseJson(String json) {
        SQShareInfo shareInfo = new SQShareInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // An absent shareType or sharePlatform reads as 0, the same as an explicit 0.
            shareInfo.shareType = jsonObject.optInt("shareType");
            shareInfo.sharePlatform = jsonObject.optInt("sharePlatform");
            shareInfo.title = jsonObject.optString("title");
            shareInfo.describe = jsonObject.optString("describe");
            shareInfo.url = jsonObject.optString("url");
            // Both paths are plain strings; no check is made here that a file exists at either
            // path.
            shareInfo.thumbLocalPath = jsonObject.optString("thumbLocalPath");
            shareInfo.imageLocalPath = jsonObject.optString("imageLocalPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shareInfo;
    }
}
