/*
 * Reads the boardId integer from a JSON string into a new holder; a missing key or malformed JSON
 * leaves boardId at its default of 0.
 */
package com.sy.gamesdk.basic.overseas.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SQGameHallBoardInfo {
    public int boardId;

    public static SQGameHallBoardInfo parseJson(String jsonStr) {
        SQGameHallBoardInfo boardInfo = new SQGameHallBoardInfo();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            boardInfo.boardId = jsonObject.optInt("boardId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return boardInfo;
    }
}
