/*
 * Finishes the express-company activity once the list-load failure notice ends, reaching it
 * through the list callback and that callback's cache-key callback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class ExpressListFailFinishCallback implements FinishCallBack {
    final ExpressListCallbackImpl listCallback;

    ExpressListFailFinishCallback(ExpressListCallbackImpl expressListCallbackImpl) {
        this.listCallback = expressListCallbackImpl;
    }

    @Override
    public void onFinish() {
        this.listCallback.cacheKeyCallback.activity.finish();
    }
}
