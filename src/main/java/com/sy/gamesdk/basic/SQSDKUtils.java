/*
 * Static, stateless helpers for the SDK's file output, bitmap decoding, failure messages and
 * conversions among Bundle, JSON text and maps. None of them calls another. The JSON parsers print
 * malformed input's exception and return an empty result instead of throwing.
 */
package com.sy.gamesdk.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sy.gamesdk.basic.common.model.response.SQFailBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SQSDKUtils {

    public static String DIRECTORY_GAME_SDK = "sq_game_sdk";

    /**
     * The file sits in the sq_game_sdk folder of the app's external files directory; if that
     * lookup returns null, the File constructor treats fileName as a plain relative path.
     */
    public static File getFileSavePath(Context context, String fileName) {
        return new File(context.getExternalFilesDir(DIRECTORY_GAME_SDK), fileName);
    }

    /**
     * Replaces the file's content with the bytes, copying through a 1024-byte buffer: 2500 bytes
     * are written as 1024, 1024 and 452, and an empty array leaves an empty file. Both streams are
     * closed even if a write throws, and the IOException still reaches the caller.
     */
    public static void writeBytesToFile(File file, byte[] bytes) throws IOException {
        if (file.isDirectory()) {
            file.delete();
        }
        if (!file.exists())
            file.createNewFile();
        // Truncates any existing content.
        OutputStream output = new FileOutputStream(file);
        InputStream inputStream = new ByteArrayInputStream(bytes);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
            output.close();
        }
    }

    /**
     * Returns null for null input and for data BitmapFactory cannot decode; catching Throwable
     * also turns an OutOfMemoryError during decoding into null.
     */
    public static Bitmap convertByteArrayToBitmap(byte[] data) {
        if (data != null) {
            try {
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null bundle gives {}; values go into the JSON object as stored, not converted to strings.
     */
    public static String bundleToJson(Bundle bundle) {
        HashMap hashMap = new HashMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                hashMap.put(key, bundle.get(key));
            }
        }
        return new JSONObject(hashMap).toString();
    }

    /**
     * Every value becomes a string through String.valueOf, so {"a":1,"b":{"c":2}} yields a="1" and
     * b="{\"c\":2}"; malformed JSON leaves the bundle empty.
     */
    public static Bundle jsonToBundle(String jsonStr) {
        Bundle bundle = new Bundle();
        try {
            JSONObject object = new JSONObject(jsonStr);
            Iterator<String> keys = object.keys();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                bundle.putString(key, String.valueOf(object.get(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Unlike jsonToBundle, values keep their org.json types, such as Integer, JSONObject or
     * JSONArray; malformed JSON returns an empty map.
     */
    public static HashMap<String, Object> jsonToHashMap(String jsonStr) {
        HashMap<String, Object> map = new HashMap();
        try {
            JSONObject object = new JSONObject(jsonStr);
            Iterator<String> keys = object.keys();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                map.put(key, object.get(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The returned text is whatever SQFailBean.toString produces from the code and message.
     */
    public static String generateFailJson(int code, String msg) {
        SQFailBean sqFailBean = new SQFailBean();
        sqFailBean.code = code;
        sqFailBean.msg = msg;
        return sqFailBean.toString();
    }
}
