/*
 * Turns a JSON string into a custom event holder with a name, a description and an optional
 * parameter map. If parsing fails, the error is printed and the holder is returned with whatever
 * fields were set before the failure, so the result is never null.
 */
package com.sy.gamesdk.basic.overseas.model.request;

import com.sy.gamesdk.basic.SQSDKUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SQCustomEventInfo {

    public String eventName;
    public String eventDescribe;
    public Map<String, Object> eventParams;


    public static SQCustomEventInfo parseJson(String jsonStr) {
        SQCustomEventInfo eventInfo = new SQCustomEventInfo();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            eventInfo.eventName = jsonObject.optString("eventName");
            eventInfo.eventDescribe = jsonObject.optString("eventDescribe");
            // If eventParams is missing or is not a JSON object, the map stays null rather than
            // empty.
            JSONObject eventParams = jsonObject.optJSONObject("eventParams");
            if (eventParams != null) {
                eventInfo.eventParams = SQSDKUtils.jsonToHashMap(String.valueOf(eventParams));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventInfo;
    }


}
