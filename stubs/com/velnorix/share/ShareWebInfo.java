/*
 * Fields are written only by the setters and read only by toString.
 */
package com.velnorix.share;

import android.graphics.Bitmap;

/**
 * Stand-in for the SQ game SDK's web page share content.
 */
public class ShareWebInfo implements IShareInfo {
    private String title;
    private String desc;
    private String pageUrl;
    private Bitmap thumbBmp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setThumbBmp(Bitmap thumbBmp) {
        this.thumbBmp = thumbBmp;
    }

    @Override
    public String toString() {
        return "ShareWebInfo{title=" + title + ", desc=" + desc + ", pageUrl=" + pageUrl + ", thumbBmp=" + thumbBmp + "}";
    }
}
