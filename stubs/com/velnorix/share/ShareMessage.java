package com.velnorix.share;

/**
 * Stand-in for the SQ game SDK's share message: the content, whether the preview is skipped, and
 * the platform.
 */
public class ShareMessage {
    private IShareInfo shareMessage;
    private boolean skipPreview;
    private int platform;

    public void setShareMessage(IShareInfo shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setSkipPreview(boolean skipPreview) {
        this.skipPreview = skipPreview;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "ShareMessage{platform=" + platform + ", skipPreview=" + skipPreview + ", " + shareMessage + "}";
    }
}
