package com.global.ft.sdtw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;
import com.sy.gamesdk.basic.SQSDKUtils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android (Robolectric) starts CHApplication and SDKUnityContext, and this plays the
 * game engine from the file named by -Dcalls (default examples/calls.txt), a line at a time:
 * "METHOD [ARGUMENT]" calls the activity's public method that takes nothing, a String or a byte[]
 * ("@path" for a file's bytes); "answer KEY ok JSON" or "answer KEY fail CODE MESSAGE" answers the
 * listener that the SDK stand-in keeps under KEY. Lines that are blank or start with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        // setup runs create, start and resume, so the activity is in the state a launched game
        // would find it in.
        SDKUnityContext activity = Robolectric.buildActivity(SDKUnityContext.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 2 keeps spaces inside the argument.
            String[] words = line.split(" ", 2);
            if (words[0].equals("answer")) {
                answer(words[1].split(" ", 3));
            } else {
                call(activity, words[0], words.length > 1 ? words[1] : null);
            }
            // A second of main-looper time after each line lets posted work, such as the 300 ms
            // orientation switch, run before the next line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void call(SDKUnityContext activity, String name, String argument) throws Exception {
        Method chosen = null;
        // The order decides overloads: the no-argument form is tried only when the line has no
        // argument, and String wins over byte[].
        for (Class<?>[] types : new Class<?>[][]{{}, {String.class}, {byte[].class}}) {
            if (chosen == null && (types.length > 0 || argument == null)) {
                try {
                    chosen = SDKUnityContext.class.getMethod(name, types);
                } catch (NoSuchMethodException e) {
                    // try the next form
                }
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("no public method " + name + " that takes nothing, a String or a byte[]");
        }
        Object[] args = {};
        if (chosen.getParameterCount() == 1) {
            // A one-parameter method named without an argument gets "".
            String text = argument == null ? "" : argument;
            // "@path" is read as a file only for byte[]; a String method gets the text with its
            // "@".
            args = new Object[]{chosen.getParameterTypes()[0] == String.class ? text
                    : text.startsWith("@") ? Files.readAllBytes(Paths.get(text.substring(1))) : text.getBytes(StandardCharsets.UTF_8)};
        }
        Object result = chosen.invoke(activity, args);
        // A null result still prints, as "= null".
        if (chosen.getReturnType() != void.class) {
            System.out.println("= " + result);
        }
    }

    private static void answer(String[] words) {
        SQResultListener listener = (SQResultListener) SQwanCore.getInstance().listeners.get(words[0]);
        if (listener == null) {
            throw new IllegalArgumentException("the SDK keeps no listener under " + words[0]);
        }
        if (words[1].equals("ok")) {
            // ok without JSON answers with an empty Bundle from "{}".
            listener.onSuccess(SQSDKUtils.jsonToBundle(words.length > 2 ? words[2] : "{}"));
        } else {
            // fail needs an integer CODE; the message may be left out and is then sent as "".
            String[] failure = words[2].split(" ", 2);
            listener.onFailture(Integer.parseInt(failure[0]), failure.length > 1 ? failure[1] : "");
        }
    }
}
