package com.global.ft.sdtw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;
import com.sy.gamesdk.basic.SQSDKUtils;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game's activity as Android does and plays the engine: the game object is "Game".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected final SQwanCore sdk = SQwanCore.getInstance();
    protected ActivityController<SDKUnityContext> controller;
    protected SDKUnityContext activity;

    @Before
    public void startActivity() {
        // These singletons keep state across tests, so each test starts with no messages, calls or
        // listeners and an unpaid SDK.
        UnityPlayer.MESSAGES.clear();
        sdk.calls.clear();
        sdk.listeners.clear();
        sdk.setPaid(false);
        // setup runs create, start and resume in order, as Android would.
        controller = Robolectric.buildActivity(SDKUnityContext.class).setup();
        activity = controller.get();
        // toGame reads messages for this name by default.
        activity.setGameObjectName("Game");
    }

    /** Runs the shell's pending 300 ms orientation reset, which its singleton waits for. */
    @After
    public void settle() {
        idle(300);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The last message that the game object "Game" got for this method, or null. */
    protected static String toGame(String method) {
        return toGame("Game", method);
    }

    protected static String toGame(String gameObject, String method) {
        String found = null;
        // Locked because SDK callbacks may add messages from other threads, as the screenshot test
        // does.
        synchronized (UnityPlayer.MESSAGES) {
            // Later matches overwrite earlier ones, so the last message wins.
            for (String[] message : UnityPlayer.MESSAGES) {
                if (message[0].equals(gameObject) && message[1].equals(method)) {
                    found = message[2];
                }
            }
        }
        return found;
    }

    /** How many calls the SDK got that start with this text. */
    protected int called(String prefix) {
        // Locked for the same reason: calls may arrive from other threads.
        synchronized (sdk.calls) {
            return (int) sdk.calls.stream().filter(call -> call.startsWith(prefix)).count();
        }
    }

    protected void assertCalled(String... prefixes) {
        for (String prefix : prefixes) {
            // The message lists every call, so a failure shows what did arrive.
            assertTrue("SDK call " + prefix + " in " + sdk.calls, called(prefix) > 0);
        }
    }

    protected SQResultListener listener(String key) {
        // The key is the SDK method that took the listener, e.g. login.
        return (SQResultListener) sdk.listeners.get(key);
    }

    /** Answers the listener kept under the key as the SDK's screen would, with a success. */
    protected void ok(String key, String json) {
        listener(key).onSuccess(SQSDKUtils.jsonToBundle(json));
    }
}
