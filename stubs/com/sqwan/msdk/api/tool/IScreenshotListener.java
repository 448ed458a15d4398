package com.sqwan.msdk.api.tool;

import android.graphics.Bitmap;

/**
 * Stand-in for the SQ game SDK's screenshot source: the SDK asks it for the game's picture.
 */
public interface IScreenshotListener {

    Bitmap createScreenshot();
}
