package com.sy.gamesdk.basic.common.model.response;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response sent to the game: its text is a JSON object keyed by the public field names, a null
 * field giving JSON null.
 */
public abstract class SQResponseBean {

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // getFields lists public fields only, inherited ones included, so a non-public field
            // stays out of the text.
            for (Field field : getClass().getFields()) {
                // wrap turns null into JSONObject.NULL; put with a plain null would drop the key.
                jsonObject.put(field.getName(), JSONObject.wrap(field.get(this)));
            }
        } catch (JSONException | IllegalAccessException e) {
            // On failure, the fields written so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
