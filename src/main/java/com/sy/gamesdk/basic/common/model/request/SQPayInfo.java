/*
 * Parses a pay request string into public fields. Absent string keys become "", and absent int
 * keys become 0. Malformed JSON prints the stack trace and returns the object with Java defaults
 * (null, 0, 0.0). The caller therefore always gets an object, never an exception.
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQPayInfo {
    public String orderId;
    public String productName;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public float money;
    public int radio;
    public String extend;
    public String gameCurrencyName;
    public String productDesc;
    public String productId;
    public String moneyCurrencyName;
    public String orderSignature;
    public String orderTime;

    public static SQPayInfo parseJson(String json) {
        SQPayInfo sqPayInfo = new SQPayInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            sqPayInfo.orderId = jsonObject.optString("orderId");
            sqPayInfo.productName = jsonObject.optString("productName");
            sqPayInfo.serverId = jsonObject.optString("serverId");
            sqPayInfo.serverName = jsonObject.optString("serverName");
            sqPayInfo.roleId = jsonObject.optString("roleId");
            sqPayInfo.roleName = jsonObject.optString("roleName");
            // optInt coerces numbers and numeric strings, so 3.9 or "3" both give 3; an absent key
            // gives 0.
            sqPayInfo.roleLevel = jsonObject.optInt("roleLevel");
            // optDouble returns NaN for an absent or non-numeric key, so money becomes NaN in that
            // case but stays 0.0 after a JSON syntax error. The cast to float also narrows the
            // value: 0.1 is stored as the nearest float, not exactly 0.1.
            sqPayInfo.money = (float) jsonObject.optDouble("money");
            sqPayInfo.radio = jsonObject.optInt("radio");
            sqPayInfo.extend = jsonObject.optString("extend");
            sqPayInfo.gameCurrencyName = jsonObject.optString("gameCurrencyName");
            sqPayInfo.productDesc = jsonObject.optString("productDesc");
            sqPayInfo.productId = jsonObject.optString("productId");
            sqPayInfo.moneyCurrencyName = jsonObject.optString("moneyCurrencyName");
            sqPayInfo.orderSignature = jsonObject.optString("orderSignature");
            sqPayInfo.orderTime = jsonObject.optString("orderTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after a parse error, so the caller cannot tell bad input from an empty
        // order by the return value alone.
        return sqPayInfo;
    }
}
