/*
 * Runs the activity's asyncInitialization off the caller's thread, then clears queued 192 and 193
 * messages and posts 192, so the navigation check runs as soon as initialization ends. A thrown
 * exception is only logged, and nothing is posted.
 */
package com.pelrimex.common.feature;

import android.util.Log;

/**
 * Flash页面的初始化线程，功能是调用{@link com.pelrimex.common.activities.FlashBaseActivity}
 * 的{@link com.pelrimex.common.activities.FlashBaseActivity#asyncInitialization()}
 * 回调，同时向系统发送处理结束的消息。
 *
 */
class FlashInitThread extends Thread {
    final FlashFeature owner;

    FlashInitThread(FlashFeature feature) {
        owner = feature;
    }

    @Override
    public void run() {
        try {
            //执行初始化操作。
            owner.getFlashActivity().asyncInitialization();
            owner.cancelPendingMessages();
            owner.activity.sendActivityMessage(192);
        } catch (Exception exp) {
            Log.e("PelrimexAndroidCommon", "FlashFeature::initialEvents, 异步初始化失败。", exp);
        }
    }
}
