package com.sy.sdk.chinese;

import android.graphics.Bitmap;

import com.sqwan.msdk.api.tool.IScreenshotListener;
import com.sy.gamesdk.basic.common.SQGameCallback;

public class ScreenshotListener implements IScreenshotListener {

    private final Object mLock = new Object();

    private final SQGameCallback mCallback;
    private Bitmap mScreenCaptureBitmap;
    private boolean mWaitingScreenshot;

    public ScreenshotListener(SQGameCallback callback) {
        mCallback = callback;
    }

    @Override
    public Bitmap createScreenshot() {
        // The lock is held from the request to the wait, and the wait ends only once
        // setScreenshotBitmap has cleared the flag, so an answer given before the wait is not missed.
        synchronized (mLock) {
            callScreenshot();// 发起截屏操作到研发层
        }

        return mScreenCaptureBitmap;// 返回研发截图数据作为最终截屏
    }

    /**
     * Must be called while holding mLock, because wait() throws IllegalMonitorStateException
     * otherwise. It blocks until setScreenshotBitmap runs after the request, or the thread is
     * interrupted.
     */
    public void callScreenshot() {
        mWaitingScreenshot = true;
        mCallback.onScreenshot(null);

        try {
            while (mWaitingScreenshot) {
                mLock.wait();// 阻塞等待截屏图片
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setScreenshotBitmap(Bitmap bitmap) {
        mScreenCaptureBitmap = bitmap;

        // 唤醒截屏等待
        synchronized (mLock) {
            mWaitingScreenshot = false;
            mLock.notifyAll();
        }
    }
}
