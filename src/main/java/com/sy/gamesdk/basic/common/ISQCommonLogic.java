/*
 * Declares the common business operations: initialising, logging in, switching account, paying,
 * sharing, reporting roles, showing dialogs, ads and web pages. Nearly every operation takes its
 * input as one string. The request models in this package parse strings like these as JSON. Only
 * the two config getters and writeBytesToFile return a value; the other methods return nothing.
 */
package com.sy.gamesdk.basic.common;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   :  公共业务接口
 * </pre>
 */
public interface ISQCommonLogic {

    void init(@NonNull String initStr);

    String getAppConfig();

    String getPreAppConfig();

    void login(@NonNull String loginStr);

    void changeAccount(@NonNull String changeAccountStr);

    void pay(@NonNull String payStr);

    void share(@NonNull String shareStr);

    void createRole(@NonNull String createRoleStr);

    void upgradeRole(@NonNull String upgradeRoleStr);

    void submitRole(@NonNull String submitRoleStr);

    void getAgeAppropriateIcon();

    void performFeature(@NonNull String performFeatureStr);

    void showRewardedAd(@NonNull String showRewardedAdStr);

    void showExitDialog(@NonNull String exitDialogStr);

    void showAgeAppropriateDialog(@NonNull String ageAppropriateDialogStr);

    void openWebUrl(@NonNull String webUrlInfoStr);

    void nativeLog(@NonNull String logLevel);

    /**
     * The only method that takes raw bytes rather than a single request string, and it reports
     * back through its String return value.
     */
    String writeBytesToFile(@NonNull String filePath, @NonNull byte[] bytes);
}
