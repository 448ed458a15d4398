package com.sy.gamesdk.basic.common;

/**
 * Sends a named call with its JSON text to the game.
 */
public interface IGameInvokeHandler {

    /**
     * The parameter is JSON text, for example a response bean's toString.
     */
    void invokeGameMethod(String methodName, String parameter);
}
