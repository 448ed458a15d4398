/*
 * Lists the results the SDK hands back to the game for init, login, account change, pay, share,
 * the age-appropriate icon, features, exit and logout. Successes come with a Bundle, a type string
 * or a response bean whose text is JSON. Failures and cancels come as a code and a message, except
 * a feature failure, which arrives as one bean.
 */
package com.sy.gamesdk.basic;

import android.os.Bundle;

import com.sy.gamesdk.basic.china.ISQChinaCallback;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureFailBean;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureSuccessBean;
import com.sy.gamesdk.basic.common.model.response.SQLoginBean;
import com.sy.gamesdk.basic.common.model.response.SQPayBean;

/**
 * Business results of the SDK, handed on to the game.
 */
public interface ISQBusinessCallback extends ISQChinaCallback {

    void onInitSuccess(Bundle bundle);

    void onInitFail(int code, String msg);

    void onLoginSuccess(SQLoginBean sqLoginBean);

    void onLoginFail(int code, String msg);

    void onLoginCancel(int code, String msg);

    void onChangeAccountSuccess(SQLoginBean sqLoginBean);

    void onChangeAccountFail(int code, String msg);

    void onPaySuccess(SQPayBean sqPayBean);

    void onPayFail(int code, String msg);

    void onShareSuccess(Bundle bundle);

    void onShareFail(int code, String msg);

    void onShareCancel(int code, String msg);

    void onAgeAppropriateIconSuccess(String type);

    void onAgeAppropriateIconFail(int code, String msg);

    void onPerformFeatureSuccess(PerformFeatureSuccessBean performFeatureSuccessBean);

    /**
     * The bean adds the feature type to the code and message, so the game learns which feature
     * failed.
     */
    void onPerformFeatureFail(PerformFeatureFailBean performFeatureFailBean);

    void onExitConfirm(Bundle bundle);

    void onExitCancel(int code, String msg);

    void onLogoutSuccess(Bundle bundle);

    void onLogoutFail(int code, String msg);
}
