/*
 * Drives the game's activity as the engine would and checks both sides of the SDK: the call text
 * the SDK recorded and what each answered listener sends to the game object. A listener is
 * answered through ok or its onFailture method, and toGame reads the last message the game got for
 * a method name. The tests cover init and its listeners, login, pay, share, roles, web and feature
 * calls, config, file writes, screenshots, ads, exit, live rooms, overseas calls, native logging
 * and the case of no game object.
 */
package com.global.ft.sdtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.sqwan.msdk.api.SQPushTransmitMessageListener;
import com.sqwan.msdk.api.tool.IScreenshotListener;
import com.sy.gamesdk.basic.SQLog;
import com.sy.sdk.chinese.SQChinaCallback;
import com.sy.sdk.chinese.ScreenshotListener;
import com.unity3d.player.UnityPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 10 to 24: the game's calls through the business SDK, and the SDK's answers. */
public class SdkBridgeTest extends GameTestBase {
    /**
     * User answer with lower-case keys; the game receives them as userId, userName and token.
     */
    private static final String USER = "{\"userid\":\"u1\",\"username\":\"Ann\",\"token\":\"t1\"}";

    /**
     * Completes an init with a success answer, the starting point most tests need.
     */
    private void init() {
        activity.init("{\"appKey\":\"key1\"}");
        ok("init", "{\"sdk\":\"ready\"}");
    }

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    @Test
    public void initAnswersAndRegistersTheSdkListeners() throws Exception {
        activity.init("{\"appKey\":\"key1\"}");
        // The recorded init call holds the activity and the app key taken from the game's JSON.
        assertCalled("init(" + activity + ", key1, ");
        ok("init", "{\"sdk\":\"ready\"}");
        // The init success bundle reaches the game unchanged as JSON text.
        assertEquals("{\"sdk\":\"ready\"}", toGame("CallInitSuccess"));

        ok("setSwitchAccountListener", USER);
        // A switch of account arrives as a change-account success with the user fields renamed.
        assertEquals("u1", json(toGame("CallChangeAccountSuccess")).optString("userId"));
        ok("setBackToGameLoginListener", "{\"why\":\"out\"}");
        assertEquals("{\"why\":\"out\"}", toGame("CallLogoutSuccess"));
        ((SQPushTransmitMessageListener) sdk.listeners.get("setSQPushTransmitMessageListener")).onReceiveTransmitMessage("news");
        // A push message reaches the game as its raw text, not as JSON.
        assertEquals("news", toGame("CallPushTransmitMessage"));
        ok("authResultCheck", "{\"adult\":\"1\"}");
        assertEquals("{\"adult\":\"1\"}", toGame("CallAuthResultCheckSuccess"));
        ok("setLiveshowDestroyCallback", "{}");
        ok("setLiveRadioDestroyCallback", "{}");
        assertEquals("{}", toGame("CallLiveVideoCloseSuccess"));
        assertEquals("{}", toGame("CallLiveRadioCloseSuccess"));
        // isResume true in the SDK's bundle becomes voiceEnable true for both live video and live
        // radio.
        Bundle resume = new Bundle();
        resume.putBoolean("isResume", true);
        listener("setLiveshowVoiceChangeCallback").onSuccess(resume);
        listener("setLiveRadioVoiceChangeCallback").onSuccess(resume);
        assertEquals("{\"voiceEnable\":true}", toGame("CallLiveVideoVoiceChange"));
        assertEquals("{\"voiceEnable\":true}", toGame("CallLiveRadioVoiceChange"));
    }

    @Test
    public void aSecondInitReplaysTheFirstWithoutTheSdk() throws Exception {
        init();
        UnityPlayer.MESSAGES.clear();
        // A second init after a success answers from the first result: the game gets the old
        // bundle again and the SDK still counts one init call, though the key changed.
        activity.init("{\"appKey\":\"key2\"}");
        assertEquals("{\"sdk\":\"ready\"}", toGame("CallInitSuccess"));
        assertEquals(1, called("init("));
    }

    @Test
    public void aFailedInitIsToldAndTheNextInitAsksTheSdkAgain() throws Exception {
        activity.init("{\"appKey\":\"key1\"}");
        listener("init").onFailture(4, "offline");
        JSONObject fail = json(toGame("CallInitFail"));
        assertEquals(4, fail.getInt("code"));
        assertEquals("offline", fail.getString("msg"));
        // A failed init leaves nothing to replay, so the same init goes to the SDK again and the
        // count reaches 2.
        activity.init("{\"appKey\":\"key1\"}");
        assertEquals(2, called("init("));
    }

    @Test
    public void voiceChangeWithoutIsResumeDisablesVoice() throws Exception {
        init();
        // An empty bundle has no isResume, which counts as false.
        ok("setLiveshowVoiceChangeCallback", "{}");
        assertEquals("{\"voiceEnable\":false}", toGame("CallLiveVideoVoiceChange"));
    }

    @Test
    public void loginAndChangeAccountAnswerTheGame() throws Exception {
        // An empty parameter is enough for login; the answer reaches the game as user JSON.
        activity.login("");
        ok("login", USER);
        JSONObject user = json(toGame("CallLoginSuccess"));
        assertEquals("u1", user.getString("userId"));
        assertEquals("Ann", user.getString("userName"));
        assertEquals("t1", user.getString("token"));
        // The same login listener also carries failures, sent as JSON with code and msg.
        listener("login").onFailture(1, "closed");
        assertEquals("closed", json(toGame("CallLoginFail")).getString("msg"));

        activity.changeAccount("");
        ok("changeAccount", USER);
        assertEquals("Ann", json(toGame("CallChangeAccountSuccess")).getString("userName"));
        listener("changeAccount").onFailture(2, "no");
        assertEquals(2, json(toGame("CallChangeAccountFail")).getInt("code"));
    }

    @Test
    public void payIsUnpaidByDefault() throws Exception {
        activity.pay("{\"orderId\":\"o1\",\"productName\":\"gem\",\"money\":6,\"radio\":10,\"roleLevel\":3}");
        assertCalled("pay(" + activity + ", o1, gem, ");
        // Pay passes the role level, money as a float and radio as an int: roleLevel 3, money 6
        // and radio 10 show up as 3, 6.0, 10.
        assertTrue(sdk.calls.toString().contains(", 3, 6.0, 10, "));
        // With paid left false the pay answer is a failure whose msg is unpaid, and no success is
        // sent.
        assertEquals("unpaid", json(toGame("CallPayFail")).getString("msg"));
        assertNull(toGame("CallPaySuccess"));
    }

    @Test
    public void aPaidOrderGivesItsMoid() throws Exception {
        // Once paid, the success answer's moid is the order id the game passed, o2.
        sdk.setPaid(true);
        activity.pay("{\"orderId\":\"o2\",\"money\":1}");
        assertEquals("o2", json(toGame("CallPaySuccess")).getString("moid"));
    }

    @Test
    public void shareReachesTheSdkAndItsAnswerTheGame() throws Exception {
        // Share type 2 is a web page: title, describe and url become the title, desc and pageUrl
        // of ShareWebInfo, platform 100 becomes the SDK's platform 1, and skipPreview is true.
        activity.share("{\"shareType\":2,\"sharePlatform\":100,\"title\":\"T\",\"describe\":\"D\",\"url\":\"http://u\"}");
        assertCalled("share(ShareMessage{platform=1, skipPreview=true, ShareWebInfo{title=T, desc=D, pageUrl=http://u");
        ok("share", "{\"to\":\"wx\"}");
        assertEquals("{\"to\":\"wx\"}", toGame("CallShareSuccess"));
        // Share type 1 is an image read from imageLocalPath, and platform 102 becomes 3.
        activity.share("{\"shareType\":1,\"sharePlatform\":102,\"imageLocalPath\":\"/x.png\"}");
        assertCalled("share(ShareMessage{platform=3, skipPreview=true, ShareImageInfo{");
    }

    @Test
    public void aShareFailureIsACancelOnlyWith取消() throws Exception {
        activity.share("{\"shareType\":2,\"sharePlatform\":100}");
        // A failure whose msg holds 取消 reaches the game as a cancel and no failure is sent; any
        // other msg is a failure.
        listener("share").onFailture(1, "用户取消");
        assertEquals("用户取消", json(toGame("CallShareCancel")).optString("msg"));
        assertNull(toGame("CallShareFail"));
        listener("share").onFailture(2, "network");
        assertEquals("network", json(toGame("CallShareFail")).optString("msg"));
    }

    @Test
    public void anUnknownShareTypeOrPlatformGivesTheSdkNoMessage() throws Exception {
        // Share type 3 and platform 103 are both unknown; each still calls share with a null
        // message, and the game is told of a failure with code -1.
        activity.share("{\"shareType\":3,\"sharePlatform\":100}");
        activity.share("{\"shareType\":2,\"sharePlatform\":103}");
        assertEquals(2, called("share(null, "));
        assertEquals(-1, json(toGame("CallShareFail")).optInt("code"));
    }

    @Test
    public void platform101IsTheSdksPlatform2() throws Exception {
        // Platform ids shift down by 99: 100 to 1, 101 to 2 and 102 to 3.
        activity.share("{\"shareType\":2,\"sharePlatform\":101}");
        assertCalled("share(ShareMessage{platform=2,");
    }

    @Test
    public void rolesReachTheSdkAsMaps() throws Exception {
        String role = "{\"serverId\":\"s1\",\"serverName\":\"One\",\"roleId\":\"r1\",\"roleName\":\"Bo\",\"roleLevel\":3,"
                + "\"vipLevel\":2,\"partyName\":\"P\",\"roleCreateTime\":5,\"roleUpgradeTime\":6,\"serverTime\":7,\"userBalance\":\"9\"}";
        // All three role calls turn the game's JSON into a map under the SDK's own key names.
        activity.createRole(role);
        activity.upgradeRole(role);
        activity.submitRole(role);
        for (String method : new String[]{"creatRoleInfo", "upgradeRoleInfo", "submitRoleInfo"}) {
            String call = sdk.calls.stream().filter(c -> c.startsWith(method)).findFirst().get();
            // Renamed keys include roleCreateTime to roleCTime, roleUpgradeTime to roleLevelMTime
            // and userBalance to balance; numbers such as roleLevel 3 keep their value.
            for (String entry : new String[]{"serverId=s1", "serverName=One", "roleId=r1", "roleName=Bo", "roleLevel=3",
                    "vipLevel=2", "partyName=P", "roleCTime=5", "roleLevelMTime=6", "serverTime=7", "balance=9"}) {
                assertTrue(call + " has " + entry, call.contains(entry));
            }
        }
    }

    @Test
    public void openWebUrlShowsTheSdksWebDialog() throws Exception {
        activity.openWebUrl("{\"url\":\"http://page\",\"toolBar\":true}");
        // toolBar becomes showToolBar in the JSON given to the showWebDialog feature, and org.json
        // writes each slash of the url as an escaped slash.
        assertCalled("performFeature(" + activity + ", showWebDialog, {\"url\":\"http:\\/\\/page\",\"showToolBar\":true}, null)");
    }

    @Test
    public void featuresAnswerTheGameWithTheirType() throws Exception {
        // The type names both the SDK feature and the listener key, and data is passed on as
        // given.
        activity.performFeature("{\"type\":\"policy\",\"data\":\"d\"}");
        assertCalled("performFeature(" + activity + ", policy, d, ");
        ok("policy", "{\"k\":\"v\"}");
        // The success answer carries the type, with the SDK's bundle as a JSON string in data.
        JSONObject success = json(toGame("CallPerformFeatureSuccess"));
        assertEquals("policy", success.getString("type"));
        assertEquals("{\"k\":\"v\"}", success.getString("data"));
        listener("policy").onFailture(8, "off");
        // The failure answer is the fail bean's JSON: type, code and msg.
        assertEquals("{\"type\":\"policy\",\"code\":8,\"msg\":\"off\"}", toGame("CallPerformFeatureFail"));

        activity.getAgeAppropriateIcon();
        // The icon answer renames age_appropriate_icon to iconUrl.
        ok("age_appropriate_icon", "{\"age_appropriate_icon\":\"http://i\"}");
        assertEquals("http://i", json(toGame("CallAgeAppropriateIconSuccess")).getString("iconUrl"));

        // Each dialog or feature shortcut maps to one SDK call; the age-appropriate dialog goes
        // through performFeature with the showAgeAppropriate type and two nulls.
        activity.showUserAgreementDialog("");
        activity.showAuthResultCheckDialog("");
        activity.showAgeAppropriateDialog("");
        activity.performFeatureBBS("");
        activity.performFeatureVPlayer("");
        assertCalled("showUAgreement(" + activity, "showSQPersonalDialog(" + activity,
                "performFeature(" + activity + ", showAgeAppropriate, null, null)", "performFeatureBBS()", "performFeatureVPlayer()");
    }

    @Test
    public void configComesFromTheSdkAndThePreConfigFromTheAsset() throws Exception {
        init();
        // The config comes back at once as the return value and is also sent to the game.
        String config = activity.getAppConfig();
        assertEquals("{\"gameId\":\"1000\",\"partnerId\":\"1\",\"refer\":\"sy_00001\"}", config);
        assertEquals(config, toGame("CallConfigSuccess"));
        // The pre-config, which the test name ties to an asset, has the same three values as the
        // SDK's config.
        String preConfig = activity.getPreAppConfig();
        assertEquals(config, preConfig);
        assertEquals(preConfig, toGame("CallPreConfigSuccess"));
    }

    @Test
    public void bytesAreWrittenUnderTheSdkFolder() throws Exception {
        // Files go into the app's external sq_game_sdk folder, and the full path is returned.
        String path = activity.writeBytesToFile("a.txt", "long text".getBytes(StandardCharsets.UTF_8));
        assertEquals(new File(activity.getExternalFilesDir("sq_game_sdk"), "a.txt").getPath(), path);
        // A path through folders that do not exist gives an empty string instead of a path.
        assertEquals("", activity.writeBytesToFile("no/such/b.txt", new byte[1]));
    }

    @Test
    public void writingOverAFileReplacesItsContent() throws Exception {
        activity.writeBytesToFile("a.txt", "long text".getBytes(StandardCharsets.UTF_8));
        // Writing a shorter text over a longer one must leave only the new bytes, with none of the
        // old tail.
        String path = activity.writeBytesToFile("a.txt", "short".getBytes(StandardCharsets.UTF_8));
        assertEquals("short", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSdksScreenshotWaitsForTheGamesImage() throws Exception {
        init();
        IScreenshotListener screenshots = (IScreenshotListener) sdk.listeners.get("setScreenshotListener");
        // createScreenshot runs on its own thread because it blocks until the game sends an image.
        FutureTask<Bitmap> shot = new FutureTask<>(screenshots::createScreenshot);
        new Thread(shot).start();
        // Waits up to about 5 seconds (250 rounds of 20 ms) for the request to reach the game as
        // an empty JSON object.
        for (int i = 0; i < 250 && toGame("CallScreenshot") == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("{}", toGame("CallScreenshot"));
        // After a further 100 ms the task must still be waiting, since the game has sent no image
        // yet.
        Thread.sleep(100);
        assertFalse(shot.isDone());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // The game answers with a 3 by 2 PNG; screenshotNotify decodes it and releases the waiting
        // thread, so the bitmap measures 3 by 2.
        activity.screenshotNotify(png.toByteArray());
        Bitmap image = shot.get(5, TimeUnit.SECONDS);
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());

        // Here the callback answers during the request itself, before createScreenshot starts
        // waiting, and the bitmap must still come back; the one-element array lets the lambda
        // reach the listener it is passed to.
        ScreenshotListener[] answersAtOnce = new ScreenshotListener[1];
        answersAtOnce[0] = new ScreenshotListener(new SQChinaCallback((method, json) -> answersAtOnce[0].setScreenshotBitmap(image)));
        FutureTask<Bitmap> sameThread = new FutureTask<>(answersAtOnce[0]::createScreenshot);
        new Thread(sameThread).start();
        try {
            assertSame(image, sameThread.get(5, TimeUnit.SECONDS));
        } finally {
            // cancel(true) interrupts the thread if it is still blocked, so a failing run does not
            // leave it waiting.
            sameThread.cancel(true);
        }
    }

    @Test
    public void rewardedAdAnswersTheGame() throws Exception {
        activity.showRewardedAd("{\"id\":\"ad1\"}");
        // The ad JSON is passed to the SDK as given.
        assertCalled("showAdReward(" + activity + ", {\"id\":\"ad1\"}, ");
        ok("showAdReward", "{\"reward\":\"1\"}");
        assertEquals("{\"reward\":\"1\"}", toGame("CallRewardedAdSuccess"));
        listener("showAdReward").onFailture(3, "skip");
        assertEquals("skip", json(toGame("CallRewardedAdFail")).optString("msg"));
    }

    @Test
    public void exitDialogConfirmsOrCancels() throws Exception {
        activity.showExitDialog("");
        // A success confirms the exit, and a failure cancels it with its msg kept.
        ok("showExitDailog", "{}");
        assertEquals("{}", toGame("CallExitConfirm"));
        listener("showExitDailog").onFailture(1, "stay");
        assertEquals("stay", json(toGame("CallExitCancel")).optString("msg"));
    }

    @Test
    public void liveRoomsOpenAndClose() throws Exception {
        activity.openVideoLive("");
        activity.openRadioLive("");
        // Each room type answers the game through its own open success and open failure methods.
        ok("joinLiveshowRoom", "{\"room\":\"v\"}");
        ok("joinLiveRadioRoom", "{\"room\":\"r\"}");
        assertEquals("{\"room\":\"v\"}", toGame("CallLiveVideoOpenSuccess"));
        assertEquals("{\"room\":\"r\"}", toGame("CallLiveRadioOpenSuccess"));
        listener("joinLiveshowRoom").onFailture(1, "v");
        listener("joinLiveRadioRoom").onFailture(1, "r");
        assertEquals("v", json(toGame("CallLiveVideoOpenFail")).optString("msg"));
        assertEquals("r", json(toGame("CallLiveRadioOpenFail")).optString("msg"));
        activity.closeVideoLive("");
        activity.closeRadioLive("");
        // The close calls reach the SDK with a null first argument.
        assertCalled("leaveLiveshowRoom(null, ", "leaveLiveRadioRoom(null, ");
    }

    @Test
    public void overseasCallsAreNotSupported() throws Exception {
        // Overseas calls only log under SQSDK: getUserInfo returns an empty string and
        // setSDKLanguage returns false.
        activity.manageAccount("");
        activity.queryProductDetails("");
        assertEquals("", activity.getUserInfo());
        assertFalse(activity.setSDKLanguage("{\"language\":\"en\"}"));
        String logs = ShadowLog.getLogsForTag("SQSDK").toString();
        assertTrue(logs.contains("no support call manageAccount method"));
        assertTrue(logs.contains("no support call queryProductDetails method"));
    }

    @Test
    public void nativeLogGoesThroughSQLog() throws Exception {
        boolean enabled = SQLog.sLogEnable;
        // The static flag is turned on for the call and restored even if the call throws, because
        // later tests share it.
        SQLog.sLogEnable = true;
        try {
            activity.nativeLog("{\"level\":\"i\"}");
        } finally {
            SQLog.sLogEnable = enabled;
        }
        // The game's text is logged under sq_game_sdk behind the 【NativeLog】 prefix.
        assertEquals("【NativeLog】{\"level\":\"i\"}", ShadowLog.getLogsForTag("sq_game_sdk").get(0).msg);
    }

    @Test
    public void noGameObjectNoMessage() throws Exception {
        // With no game object name the answers are dropped, so not even a failure reaches the
        // engine.
        activity.setGameObjectName(null);
        activity.login("");
        listener("login").onFailture(1, "closed");
        assertTrue(UnityPlayer.MESSAGES.isEmpty());
    }
}
