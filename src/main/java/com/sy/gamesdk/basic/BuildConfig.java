package com.sy.gamesdk.basic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.sy.gamesdk.basic";
    public static final String BUILD_TYPE = "debug";
}
