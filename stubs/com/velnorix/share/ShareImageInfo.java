package com.velnorix.share;

import android.graphics.Bitmap;

/**
 * Stand-in for the SQ game SDK's image share content.
 */
public class ShareImageInfo implements IShareInfo {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "ShareImageInfo{bitmap=" + bitmap + "}";
    }
}
