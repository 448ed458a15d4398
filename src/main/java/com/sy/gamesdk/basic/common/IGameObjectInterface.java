package com.sy.gamesdk.basic.common;

/**
 * The game object that receives the SDK's calls.
 */
public interface IGameObjectInterface {

    /**
     * With a null name, no message reaches the game.
     */
    void setGameObjectName(String gameObjectName);

    String getGameObjectName();
}
