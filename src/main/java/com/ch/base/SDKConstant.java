/*
 * Callback names; CHSDK sends CALLBACK_BACKPRESSED when back is pressed.
 */
package com.ch.base;

public class SDKConstant {

    public final static String CALLBACK_GAMEOBJECT_NAME = "Main Camera";
    public final static String CALLBACK_BACKPRESSED = "OnBackPressed";

}
