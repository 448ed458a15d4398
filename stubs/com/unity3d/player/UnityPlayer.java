package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game engine's player (the engine is not rebuilt here). UnitySendMessage would
 * hand the call to the game object; here it is printed and kept in MESSAGES, in order, as
 * {gameObject, method, message}, for the start and the tests to read.
 */
public class UnityPlayer {
    public static final List<String[]> MESSAGES = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("game <- " + gameObject + " " + method + " " + message);
        MESSAGES.add(new String[]{gameObject, method, message});
    }
}
