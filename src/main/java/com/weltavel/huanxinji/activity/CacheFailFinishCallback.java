/*
 * Closes the express-company screen when the load-failure notice started by
 * ExpressCacheKeyCallback finishes, reaching the activity through that callback's field.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CacheFailFinishCallback implements FinishCallBack {
    final ExpressCacheKeyCallback cacheKeyCallback;

    CacheFailFinishCallback(ExpressCacheKeyCallback expressCacheKeyCallback) {
        this.cacheKeyCallback = expressCacheKeyCallback;
    }

    @Override
    public void onFinish() {
        this.cacheKeyCallback.activity.finish();
    }
}
