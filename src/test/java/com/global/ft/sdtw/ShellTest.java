package com.global.ft.sdtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Process;
import android.view.KeyEvent;

import com.plugin.core.PluginMultiSdkManager;
import com.sy.gamesdk.basic.common.model.SQSDKType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 9: the app and its activity. */
public class ShellTest extends GameTestBase {

    @Test
    public void appStartReadsTheMultiSdkAsset() {
        // The application object must be CHApplication, and by then the multi-SDK settings
        // singleton must hold the values read during its start.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CHApplication);
        PluginMultiSdkManager settings = PluginMultiSdkManager.getInstance();
        assertEquals("plugin-host.example", settings.getHost());
        assertEquals("plugin.apk", settings.getDefaultPlugin());
        assertEquals(1, settings.getDefaultPluginVersion());
        assertFalse(settings.isScut3());
    }

    @Test
    public void activityStartReadsTheConfigAndTurnsToLandscapeAfter300ms() {
        assertEquals("1000", activity.getGameId());
        assertEquals("1", activity.getPartnerId());
        assertEquals("sy_00001", activity.getReferer());
        // Idling 250 ms and then 50 more brackets the 300 ms delay: at 250 ms the orientation must
        // not yet be sensor landscape, and at 300 ms it must be.
        idle(250);
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        idle(50);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // Forcing portrait and then pausing and resuming checks that resume schedules the
        // landscape turn again, after another 300 ms.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controller.pause().resume();
        idle(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void lifecycleAndSystemEventsReachTheSdk() {
        Intent intent = new Intent("shown");
        // Runs each lifecycle step once, so that every one reaches the SDK before the check at the
        // end.
        controller.pause().stop().restart().start().resume().newIntent(new Intent("again"));
        activity.onWindowFocusChanged(true);
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertSame(activity, controller.get());
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        activity.startActivity(intent);
        // The shadow sees the started intent, so the activity must still start it itself as well
        // as telling the SDK.
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        activity.startActivityForResult(intent, 7);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        // Result code 5 for request code 7 must reach the SDK as onActivityResult(7, 5, null).
        shadowOf(activity).receiveResult(intent, 5, null);
        // Resources pass through the SDK unchanged, so the activity and its base context must give
        // the same object.
        assertEquals(activity.getResources(), activity.getBaseContext().getResources());
        // Called only so that getAssets( and getClassLoader( show up in the SDK record.
        activity.getAssets();
        activity.getClassLoader();
        controller.pause().stop().destroy();
        // Several expected strings are cut short, where intent details or object text would vary,
        // so they are partial matches and not whole recorded calls.
        assertCalled("onPause()", "onStop()", "onRestart()", "onStart()", "onResume()",
                "onNewIntent(Intent { act=again", "onWindowFocusChanged(true)", "onConfigurationChanged(",
                "onRequestPermissionsResult(3, [p], [0])", "startActivity(Intent { act=shown",
                "startActivityForResult(Intent { act=shown }, 7)", "onActivityResult(7, 5, null)",
                "getResources(", "getAssets(", "getClassLoader(", "onDestroy()");
    }

    @Test
    public void backKeyTellsTheMainCamera() {
        // A back-key press must end as a message to the game object Main Camera, with method
        // OnBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // sendCallback gives no message: it goes out as "".
        assertEquals("", toGame("Main Camera", "OnBackPressed"));
    }

    @Test
    public void exitRunsTheSdkExitAndRestartRelaunchesAndKills() throws InterruptedException {
        // Lets the start-up landscape turn finish first, so that it cannot stand in for the turn
        // that exit causes.
        idle(300);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.exit();
        idle(300);
        // Even after portrait was set, exit must bring back sensor landscape within 300 ms.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        activity.restartApp();
        // The kill may come after restartApp returns, so this polls up to 250 times at 20 ms each,
        // about 5 seconds, before the final check.
        for (int i = 0; i < 250 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKUnityContext.class.getName(), launch.getComponent().getClassName());
        // Checked with a bit mask, because the relaunch intent may carry other flags besides
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void aTallStatusBarIsANotchOfItsHeight() {
        // The xxxhdpi qualifier makes the status bar at least 80 px tall, as asserted below. That
        // is enough to count as a notch, and the notch height is then that same pixel height.
        assertTrue(activity.isNotchScreen());
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar >= 80);
        assertEquals(statusBar, activity.getNotchHeight());
    }

    @Test
    public void aLowStatusBarIsNoNotch() {
        // At the default density the status bar is too low to count, so the notch height is 0.
        assertFalse(activity.isNotchScreen());
        assertEquals(0, activity.getNotchHeight());
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void vivoGetsTheVivoNotchHeight() {
        ShadowBuild.setManufacturer("vivo");
        // With manufacturer vivo, the height is 32 scaled by the xxxhdpi density factor 4, which
        // is 128 px, and not the status bar height.
        assertEquals(32 * 4, activity.getNotchHeight());
    }

    @Test
    public void deviceOrientationIsTheLastAngleReported() {
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // Called after the sensor is added and before the event is sent. The angle check below
        // depends on the activity listening by then.
        activity.isNotchScreen();
        // Gravity of 9.8 along x only, with the device on its side, must read as 270 degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.8f, 0, 0}).build());
        assertEquals(270, activity.getDeviceOrientation());
    }

    @Test
    public void showToastShowsTheText() {
        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkTypeIsChina() {
        assertEquals(SQSDKType.CHINA.getValue(), activity.getSDKType());
    }
}
