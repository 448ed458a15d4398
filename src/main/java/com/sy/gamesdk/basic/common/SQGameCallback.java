/*
 * Turns SDK business results into calls on the game side, each identified by a fixed method name
 * string. Each callback chooses a name such as "CallLoginSuccess" and converts its argument to one
 * string. Failure and cancel results pass through SQSDKUtils.generateFailJson(code, msg), Bundle
 * results through SQSDKUtils.bundleToJson, bean results through String.valueOf, and plain strings
 * are passed unchanged. invokeGameMethod is the single exit point for every result.
 */
package com.sy.gamesdk.basic.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sy.gamesdk.basic.ISQBusinessCallback;
import com.sy.gamesdk.basic.SQSDKUtils;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureFailBean;
import com.sy.gamesdk.basic.common.model.response.PerformFeatureSuccessBean;
import com.sy.gamesdk.basic.common.model.response.SQLoginBean;
import com.sy.gamesdk.basic.common.model.response.SQPayBean;

public class SQGameCallback implements ISQBusinessCallback {

    /**
     * Protected, so a subclass can replace the handler or set it to null after construction.
     */
    protected IGameInvokeHandler mIGameInvokeHandler;

    public SQGameCallback(@NonNull IGameInvokeHandler iGameInvokeHandler) {
        this.mIGameInvokeHandler = iGameInvokeHandler;
    }

    /**
     * Every callback below goes through here. If the handler is null the result is dropped without
     * any error, which is why a subclass that clears the field stops all delivery.
     */
    public void invokeGameMethod(String methodName, String parameter) {
        if (null == mIGameInvokeHandler) {
            return;
        }
        this.mIGameInvokeHandler.invokeGameMethod(methodName, parameter);
    }

    @Override
    public void onInitSuccess(Bundle bundle) {
        // The "Call..." names are the contract with the game side; renaming one means the game no
        // longer receives that result.
        invokeGameMethod("CallInitSuccess", SQSDKUtils.bundleToJson(bundle));
    }

    @Override
    public void onInitFail(int code, String msg) {
        invokeGameMethod(
                "CallInitFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onLoginSuccess(SQLoginBean sqLoginBean) {
        // String.valueOf depends on the bean's toString for the payload, and a null bean gives the
        // four-character text "null" rather than an exception.
        invokeGameMethod("CallLoginSuccess", String.valueOf(sqLoginBean));
    }

    @Override
    public void onLoginFail(int code, String msg) {
        invokeGameMethod(
                "CallLoginFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onLoginCancel(int code, String msg) {
        // Cancel is reported with the same fail JSON shape as a failure, so the game tells the two
        // apart only by the method name.
        invokeGameMethod(
                "CallLoginCancel", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onChangeAccountSuccess(SQLoginBean sqLoginBean) {
        invokeGameMethod("CallChangeAccountSuccess", String.valueOf(sqLoginBean));
    }

    @Override
    public void onChangeAccountFail(int code, String msg) {
        invokeGameMethod(
                "CallChangeAccountFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onPaySuccess(SQPayBean sqPayBean) {
        invokeGameMethod("CallPaySuccess", String.valueOf(sqPayBean));
    }

    @Override
    public void onPayFail(int code, String msg) {
        invokeGameMethod(
                "CallPayFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onShareSuccess(Bundle bundle) {
        invokeGameMethod("CallShareSuccess", SQSDKUtils.bundleToJson(bundle));
    }

    @Override
    public void onShareFail(int code, String msg) {
        invokeGameMethod(
                "CallShareFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onShareCancel(int code, String msg) {
        invokeGameMethod(
                "CallShareCancel", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onAgeAppropriateIconSuccess(String type) {
        // The type string is forwarded as is, with no JSON wrapping.
        invokeGameMethod("CallAgeAppropriateIconSuccess", type);
    }

    @Override
    public void onAgeAppropriateIconFail(int code, String msg) {
        invokeGameMethod(
                "CallAgeAppropriateIconFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onPerformFeatureSuccess(PerformFeatureSuccessBean performFeatureSuccessBean) {
        invokeGameMethod("CallPerformFeatureSuccess", String.valueOf(performFeatureSuccessBean));
    }

    @Override
    public void onPerformFeatureFail(PerformFeatureFailBean performFeatureFailBean) {
        // A failure here carries a bean instead of a code and message, so it skips
        // generateFailJson and uses the bean's string form.
        invokeGameMethod("CallPerformFeatureFail", String.valueOf(performFeatureFailBean));
    }

    @Override
    public void onExitConfirm(Bundle bundle) {
        invokeGameMethod("CallExitConfirm", SQSDKUtils.bundleToJson(bundle));
    }

    @Override
    public void onExitCancel(int code, String msg) {
        invokeGameMethod(
                "CallExitCancel", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onLogoutSuccess(Bundle bundle) {
        invokeGameMethod("CallLogoutSuccess", SQSDKUtils.bundleToJson(bundle));
    }

    @Override
    public void onLogoutFail(int code, String msg) {
        invokeGameMethod(
                "CallLogoutFail", SQSDKUtils.generateFailJson(code, msg));
    }

    @Override
    public void onReceiveTransmitMessage(String msg) {
        // The method name says "Push" while the callback says "Receive"; the game listens for
        // "CallPushTransmitMessage".
        invokeGameMethod("CallPushTransmitMessage", msg);
    }

    @Override
    public void onGetConfig(String config) {
        // Both config results forward the raw string unchanged.
        invokeGameMethod("CallConfigSuccess", config);
    }

    @Override
    public void onGetPreConfig(String preConfig) {
        invokeGameMethod("CallPreConfigSuccess", preConfig);
    }
}
