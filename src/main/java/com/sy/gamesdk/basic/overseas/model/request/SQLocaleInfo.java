/*
 * Parses a language and an optional country from a JSON string. It returns null when the language
 * key is absent, and sets the country to an empty string when only the country key is absent.
 */
package com.sy.gamesdk.basic.overseas.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQLocaleInfo {
    public String language;
    public String country;

    public static SQLocaleInfo parseJson(String jsonStr) {
        SQLocaleInfo localeInfo = new SQLocaleInfo();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("language")) {
                localeInfo.language = jsonObject.optString("language");
            }
            if (jsonObject.has("country")) {
                localeInfo.country = jsonObject.optString("country");
            }

            // This check is reached only after a successful parse; if the JSON itself is
            // malformed, the catch skips it and a holder with both fields null is returned
            // instead.
            if (localeInfo.language == null) {
                return null;
            }

            if (localeInfo.country == null) {
                localeInfo.country = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localeInfo;
    }
}
