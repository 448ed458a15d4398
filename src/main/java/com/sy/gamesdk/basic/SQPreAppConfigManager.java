/*
 * Reads three settings from an XML asset into a JSON object and returns that object as a string.
 * The single shared instance parses the asset on the first getPreAppConfig call and keeps the
 * result in configJson. Later calls return the same text without reading the asset again, even
 * when the first parse failed and left an empty object.
 */
package com.sy.gamesdk.basic;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SQPreAppConfigManager {

    private static final String CONFIG_FILE_NAME = "37wan_config.xml";
    private static final String CONFIG_NODE_GAMEID = "gameid";
    private static final String CONFIG_NODE_PARTNER = "partner";
    private static final String CONFIG_NODE_REFER = "referer";
    private static final String NATIVE_LOG_TAG = "NativeLog";
    private JSONObject configJson = null;

    private SQPreAppConfigManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when Holder is first used, which is the first
     * getInstance call.
     */
    public static class Holder {
        public static final SQPreAppConfigManager INSTANCE = new SQPreAppConfigManager();
    }

    public static SQPreAppConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    public String getPreAppConfig(Context context) {
        if (configJson != null) {
            return configJson.toString();
        }
        // getConfigJson never returns null, so even an empty or partial result is cached here and
        // no later call retries the parse.
        configJson = getConfigJson(context.getApplicationContext());
        return configJson.toString();
    }

    /**
     * Walks the pull parser's events to the end of the document and maps the start tags gameid,
     * partner and referer to the keys gameId, partnerId and refer, with their text trimmed. A
     * repeated tag overwrites the earlier value, and an absent tag leaves its key out. Any
     * exception stops the walk but keeps the keys already put, so a missing asset yields {}.
     */
    private JSONObject getConfigJson(Context context) {
        JSONObject configJson = new JSONObject();
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getAssets().open(CONFIG_FILE_NAME, AssetManager.ACCESS_BUFFER), StandardCharsets.UTF_8);
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(inputStreamReader);
            // 获得事件类型
            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (CONFIG_NODE_GAMEID.equals(xmlParser.getName())) {
                            // nextText reads the element's text and leaves the parser on the
                            // matching end tag, which the next call steps past; an element with
                            // child elements makes it throw, ending the parse.
                            configJson.put("gameId", xmlParser.nextText().trim());
                        }
                        if (CONFIG_NODE_PARTNER.equals(xmlParser.getName())) {
                            configJson.put("partnerId", xmlParser.nextText().trim());
                        }
                        if (CONFIG_NODE_REFER.equals(xmlParser.getName())) {
                            configJson.put("refer", xmlParser.nextText().trim());
                        }
                }
                // 下一个。会自动到下一个元素
                eventType = xmlParser.next();
            }
        } catch (IOException e) {
            logE("miss 37wan_config.xml or 37wan_config.xml was damaged" + e.getMessage());
        } catch (XmlPullParserException e) {
            logE("parse 37wan_config exception" + e.getMessage());
        } catch (Exception e) {
            logE("parse 37wan_config exception" + e.getMessage());
        } finally {
            // Closing the reader also closes the asset stream it wraps.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    logE("Exception happen when trying to close %s, this may cause a memory leak, IdKeeper InputStreamReader" + e.getMessage());
                }
            }
        }
        return configJson;
    }

    private void logE(String message) {
        SQLog.e(NATIVE_LOG_TAG, message);
    }

}
