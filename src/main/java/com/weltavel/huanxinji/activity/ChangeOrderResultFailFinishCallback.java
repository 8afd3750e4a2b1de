/*
 * A FinishCallBack that, when invoked, finishes the activity reached through the result callback's
 * cacheKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class ChangeOrderResultFailFinishCallback implements FinishCallBack {
    /**
     * Held only so the activity can be reached through cacheKeyCallback.
     */
    final ChangeOrderResultCallback resultCallback;

    ChangeOrderResultFailFinishCallback(ChangeOrderResultCallback changeOrderResultCallback) {
        this.resultCallback = changeOrderResultCallback;
    }

    @Override
    public void onFinish() {
        // Runs after the failure alert in ChangeOrderResultCallback and closes the page without a
        // result.
        this.resultCallback.cacheKeyCallback.activity.finish();
    }
}
