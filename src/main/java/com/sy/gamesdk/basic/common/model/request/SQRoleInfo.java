/*
 * Parses a role report string into server, role, level, party, time and balance fields. Absent
 * keys give "" for strings and 0 for numbers; malformed JSON prints the stack trace and leaves
 * every field at its Java default.
 */
package com.sy.gamesdk.basic.common.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQRoleInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int vipLevel;
    public String partyName;
    public long roleCreateTime;
    public long roleUpgradeTime;
    public long serverTime;
    public String userBalance;
    public String roleBalance;

    public static SQRoleInfo parseJson(String json) {
        SQRoleInfo sqRoleInfo = new SQRoleInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            sqRoleInfo.serverId = jsonObject.optString("serverId");
            sqRoleInfo.serverName = jsonObject.optString("serverName");
            sqRoleInfo.roleId = jsonObject.optString("roleId");
            sqRoleInfo.roleName = jsonObject.optString("roleName");
            // An absent level and an explicit level of 0 both give 0, so the two cannot be told
            // apart afterwards.
            sqRoleInfo.roleLevel = jsonObject.optInt("roleLevel");
            sqRoleInfo.vipLevel = jsonObject.optInt("vipLevel");
            sqRoleInfo.partyName = jsonObject.optString("partyName");
            // The three time fields are longs read with optLong, which truncates fractional
            // numbers (for example 1.7 gives 1) and gives 0 when absent.
            sqRoleInfo.roleCreateTime = jsonObject.optLong("roleCreateTime");
            sqRoleInfo.roleUpgradeTime = jsonObject.optLong("roleUpgradeTime");
            sqRoleInfo.serverTime = jsonObject.optLong("serverTime");
            // Balances are kept as strings, so a numeric JSON value 100 becomes "100" and the
            // exact text is preserved for the consumer.
            sqRoleInfo.userBalance = jsonObject.optString("userBalance");
            sqRoleInfo.roleBalance = jsonObject.optString("roleBalance");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always returns an object; after an exception the string fields are null rather than "".
        return sqRoleInfo;
    }
}
