/*
 * Declares overseas result callbacks. Each one has an empty default, so an implementer overrides
 * only the results it handles and ignores the rest.
 */
package com.sy.gamesdk.basic.overseas;

import android.os.Bundle;

public interface ISQOverseasCallback {

    default void onGetUserInfo(String userInfo) {
    }

    /**
     * Success delivers product details as one string, while failure delivers an error code and
     * message.
     */
    default void onQueryProductDetailsSuccess(String productDetails) {
    }

    default void onQueryProductDetailsFail(int errorCode, String errorMessage) {
    }

    default void onAppReviewSuccess(Bundle bundle) {
    }

    default void onAppReviewFail(int errorCode, String errorMessage) {
    }

    default void onRewardedAdSuccess(Bundle bundle) {
    }

    default void onRewardedAdFail(int errorCode, String errorMessage) {
    }

    /**
     * Cancel has the same code-and-message shape as failure, so the two are told apart only by
     * which method is called.
     */
    default void onRewardedAdCancel(int errorCode, String errorMessage) {
    }
}
