package com.sy.gamesdk.basic.common;

/**
 * Tells which SDK build is in use; CHINA gives 1.
 */
public interface ISDKConfig {

    /**
     * @return the value of the {@link com.sy.gamesdk.basic.common.model.SQSDKType} in use
     */
    int getSDKType();
}
