/*
 * Checks, under Robolectric, the plugin receiver strategy and the SDK's small helpers. The
 * receiver tests feed ReceiverStrategy a receiver tag through a proxy parser, then register the
 * result with the test application and send a broadcast that a static probe records. The helper
 * tests pin down JSON and Bundle conversion, request parsing and its defaults, package meta-data
 * reads, random numbers and strings, and reading a whole stream.
 */
package com.global.ft.sdtw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;

import com.ch.base.util.PackageMetaData;
import com.ch.base.util.RandomPositiveInt;
import com.ch.base.util.RandomString;
import com.ch.base.util.StreamTool;
import com.plugin.core.manifest.AndroidManifestInfo;
import com.plugin.core.manifest.ReceiverStrategy;
import com.sy.gamesdk.basic.SQSDKUtils;
import com.sy.gamesdk.basic.common.model.request.SQPayInfo;
import com.sy.gamesdk.basic.common.model.request.SQWebUrlInfo;
import com.sy.gamesdk.basic.overseas.model.request.SQCustomEventInfo;
import com.sy.gamesdk.basic.overseas.model.request.SQGameHallBoardInfo;
import com.sy.gamesdk.basic.overseas.model.request.SQLocaleInfo;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Jobs 25 and 26: the plugin receivers and the helpers, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * One receiver naming Probe, with priority 5, one named action and one action without a name,
     * so parsing has to skip the nameless one.
     */
    private static final String RECEIVER = "<receiver xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " android:name=\"com.global.ft.sdtw.HelpersTest$Probe\"><intent-filter android:priority=\"5\">"
            + "<action android:name=\"plugin.PING\"/><action/></intent-filter></receiver>";

    /**
     * The receiver that the manifest text names; it keeps the last intent in a static field, since
     * the test never holds the instance that gets the broadcast.
     */
    public static class Probe extends BroadcastReceiver {
        static Intent received;

        @Override
        public void onReceive(Context context, Intent intent) {
            received = intent;
        }
    }

    /** A manifest parser over plain XML, standing on its first tag, as the plugin loader hands it. */
    private static XmlResourceParser parser(String xml) throws Exception {
        // Parses the string with the platform pull parser and moves to the first start tag, where
        // parseFromXml expects the parser to stand.
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        pull.nextTag();
        // The attribute view reads from the same pull parser, so attribute lookups always see the
        // tag the parser currently stands on.
        AttributeSet attributes = Xml.asAttributeSet(pull);
        // The proxy implements XmlResourceParser: methods declared by AttributeSet go to the
        // attribute view, and the rest go to the pull parser.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) ->
                        method.getDeclaringClass() == AttributeSet.class ? method.invoke(attributes, args) : method.invoke(pull, args));
    }

    @Test
    public void aPluginReceiverIsReadAndRegistered() throws Exception {
        ReceiverStrategy strategy = new ReceiverStrategy();
        AndroidManifestInfo.ReceiverInfo info = strategy.parseFromXml(parser(RECEIVER));
        assertEquals(Probe.class.getName(), info.name);
        assertEquals(5, info.priority);
        // The action without a name is dropped.
        assertEquals(Collections.singletonList("plugin.PING"), info.actions);

        Application app = RuntimeEnvironment.getApplication();
        // Registration is given the test's class loader, the one that can load Probe.
        strategy.initializing(app, getClass().getClassLoader(), info);
        app.sendBroadcast(new Intent("plugin.PING"));
        // Robolectric delivers the broadcast through the main looper, so the looper has to run
        // before Probe sees the intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("plugin.PING", Probe.received.getAction());
    }

    @Test
    public void aReceiverWithoutActionsIsNotRegistered() throws Exception {
        ReceiverStrategy strategy = new ReceiverStrategy();
        // Removing every action tag leaves an intent filter with no actions at all.
        AndroidManifestInfo.ReceiverInfo info = strategy.parseFromXml(parser(RECEIVER.replaceAll("<action[^>]*>", "")));
        Application app = RuntimeEnvironment.getApplication();
        // The receiver count before and after shows that initializing registered nothing; one
        // registration would raise it by one.
        int before = shadowOf(app).getRegisteredReceivers().size();
        strategy.initializing(app, getClass().getClassLoader(), info);
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void sqsdkUtilsConvertsAndFails() throws Exception {
        // Numbers stay numbers in the map: 1 comes back as the Integer 1, not as a string or a
        // Long.
        HashMap<String, Object> map = SQSDKUtils.jsonToHashMap("{\"n\":1,\"s\":\"t\"}");
        assertEquals(1, map.get("n"));
        assertEquals("t", map.get("s"));
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertEquals("{\"k\":\"v\"}", SQSDKUtils.bundleToJson(bundle));
        // The fail text is the JSON object of code and message, in that key order.
        assertEquals("{\"code\":3,\"msg\":\"m\"}", SQSDKUtils.generateFailJson(3, "m"));
        // A null byte array gives a null bitmap rather than an exception.
        assertNull(SQSDKUtils.convertByteArrayToBitmap(null));
    }

    @Test
    public void jsonToBundleMakesEveryValueAString() {
        // Unlike jsonToHashMap, each value is stored in its string form: 1 becomes "1" and true
        // becomes "true".
        Bundle bundle = SQSDKUtils.jsonToBundle("{\"n\":1,\"b\":true}");
        assertEquals("1", bundle.getString("n"));
        assertEquals("true", bundle.getString("b"));
    }

    @Test
    public void bundleToJsonOfNullIsEmpty() {
        // A null Bundle gives an empty JSON object rather than null.
        assertEquals("{}", SQSDKUtils.bundleToJson(null));
    }

    @Test
    public void requestParsersReadTheirFields() {
        // money keeps its fraction as a float, while radio is read as an int, so 2.9 becomes 2.
        SQPayInfo pay = SQPayInfo.parseJson("{\"orderId\":\"o\",\"money\":6.5,\"radio\":2.9}");
        assertEquals("o", pay.orderId);
        assertEquals(6.5f, pay.money, 0);
        assertEquals(2, pay.radio);
        // Nested eventParams become a map whose numbers stay Integers.
        SQCustomEventInfo event = SQCustomEventInfo.parseJson("{\"eventName\":\"e\",\"eventParams\":{\"p\":1}}");
        assertEquals("e", event.eventName);
        assertEquals(1, event.eventParams.get("p"));
        assertEquals(4, SQGameHallBoardInfo.parseJson("{\"boardId\":4}").boardId);
        SQLocaleInfo locale = SQLocaleInfo.parseJson("{\"language\":\"en\",\"country\":\"US\"}");
        assertEquals("en", locale.language);
        assertEquals("US", locale.country);
    }

    @Test
    public void malformedJsonLeavesTheDefaults() {
        // Text that is not JSON still gives an object: url falls back to an empty string and
        // orderId stays null.
        SQWebUrlInfo web = SQWebUrlInfo.parseJson("not json");
        assertEquals("", web.url);
        assertNull(SQPayInfo.parseJson("not json").orderId);
    }

    @Test
    public void aLocaleNeedsALanguageAndDefaultsTheCountry() {
        // Without a language there is no locale object at all; a missing country becomes an empty
        // string instead.
        assertNull(SQLocaleInfo.parseJson("{\"country\":\"US\"}"));
        assertEquals("", SQLocaleInfo.parseJson("{\"language\":\"en\"}").country);
    }

    @Test
    public void smallHelpersWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "c1");
        metaData.putInt("level", 7);
        // Puts the meta-data into the package info that Robolectric's package manager serves for
        // this app, so the helpers find a string and an int.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("c1", PackageMetaData.getString(context, "channel"));
        assertEquals(7, PackageMetaData.getInt(context, "level"));

        // At bound 1 the result can only be 1, so zero is never returned there.
        assertEquals(1, RandomPositiveInt.next(1));
        // Six characters, each drawn from the alphabet "ab".
        assertTrue(RandomString.generate(6, "ab").matches("[ab]{6}"));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The file name is a five-digit number not starting with 0, followed by today's date as
        // yyyyMMdd.
        assertTrue(RandomString.getRandomFileName().matches("[1-9]\\d{4}" + today));
        // 3000 bytes with a non-zero last byte, so a read that stops short or drops the tail would
        // fail the comparison.
        byte[] data = new byte[3000];
        data[2999] = 9;
        assertArrayEquals(data, StreamTool.readInputStream(new ByteArrayInputStream(data)));
    }
}
