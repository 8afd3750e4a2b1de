/*
 * Finishes the express-company activity when the change-order failure alert ends, reaching the
 * activity through the owning ChangeOrderCacheKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class ChangeOrderFailFinishCallback implements FinishCallBack {
    final ChangeOrderCacheKeyCallback cacheKeyCallback;

    ChangeOrderFailFinishCallback(ChangeOrderCacheKeyCallback changeOrderCacheKeyCallback) {
        this.cacheKeyCallback = changeOrderCacheKeyCallback;
    }

    @Override
    public void onFinish() {
        this.cacheKeyCallback.activity.finish();
    }
}
