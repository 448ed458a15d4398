/*
 * Declares overseas-only business operations. Each has a default that logs "no support call
 * <method> method" at info level under the tag "SQSDK" and otherwise does nothing, so an
 * implementation that does not support a feature needs no code for it. The two value-returning
 * methods also return a neutral value by default: setSDKLanguage returns false and getUserInfo
 * returns "". Every operation takes its input as one string.
 */
package com.sy.gamesdk.basic.overseas;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   :  海外业务接口
 * </pre>
 */
public interface ISQOverseasLogic {

    /**
     * The account and customer service defaults do nothing, so calling them without an override
     * only leaves a log line.
     */
    default void manageAccount(@NonNull String extrasStr) {
        Log.i("SQSDK", "no support call manageAccount method");
    }

    default void openCustomerService(@NonNull String extrasStr) {
        Log.i("SQSDK", "no support call openCustomerService method");
    }

    /**
     * Reporting a custom event is dropped by default; only the log line records that it happened.
     */
    default void reportCustomEvent(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call reportCustomEvent method");
    }

    default void showGameHallHome(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call showGameHallHome method");
    }

    /**
     * The game hall home, banner and board defaults behave the same way: log and return.
     */
    default void showGameHallBanner(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call showGameHallBanner method");
    }

    default void showGameHallBoard(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call showGameHallBoard method");
    }

    /**
     * Returns false by default, so a caller can tell whether an implementation accepted the
     * language change.
     */
    default boolean setSDKLanguage(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call setSDKLanguage method");
        return false;
    }

    default void startAppReview(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call startAppReview method");
    }

    /**
     * The game init, splash screen, hotfix, server page and role page milestone hooks below each
     * have a logging-only default, so an implementation can override any subset of them.
     */
    default void gameInitStart(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameInitStart method");
    }

    default void gameInitSuccess(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameInitSuccess method");
    }

    default void gameSplashScreenStart(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameSplashScreenStart method");
    }

    default void gameSplashScreenSuccess(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameSplashScreenSuccess method");
    }

    default void gameHotfixStart(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameHotfixStart method");
    }

    default void gameHotfixSuccess(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameHotfixSuccess method");
    }

    default void gameServerPageSuccess(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameServerPageSuccess method");
    }

    default void gameRolePageSuccess(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call gameRolePageSuccess method");
    }

    /**
     * Role logout and tutorial completion are also logging-only by default.
     */
    default void roleLogout(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call roleLogout method");
    }

    default void completeTutorial(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call completeTutorial method");
    }

    /**
     * Returns "" by default rather than null, so a caller without an override still gets a usable
     * string.
     */
    default String getUserInfo() {
        Log.i("SQSDK", "no support call getUserInfo method");
        return "";
    }

    /**
     * Has no return value; the default only logs.
     */
    default void queryProductDetails(@NonNull String jsonStr) {
        Log.i("SQSDK", "no support call queryProductDetails method");
    }
}
