/*
 * Defines Activity lifecycle hooks for an implementer to receive. Every hook except
 * onActivityResult and onRequestPermissionsResult has an empty default, so an implementer must
 * write those two and overrides only the others it needs.
 */
package com.sy.gamesdk.basic.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface IActivityCallback {

    /**
     * The default returns the given context unchanged, so an implementer that does not wrap the
     * context just passes it through.
     */
    default Context attachBaseContext(Context context) {
        return context;
    }

    default void onNewIntent(Intent intent) {

    }

    default void onStart() {

    }

    default void onResume() {

    }

    default void onPause() {

    }

    default void onStop() {

    }

    default void onDestroy() {

    }

    default void onRestart() {

    }

    default void onBackPressed() {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    /**
     * Has no default, so every implementer has to handle activity results.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
