/*
 * After a successful auto-login, starts the express-company load again by calling
 * loadExpressCompanies on the activity, reached through the ExpressCacheKeyCallback that built
 * this listener.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class ExpressLoginCallback implements LoginSuccessCallBack {
    final ExpressCacheKeyCallback cacheKeyCallback;

    ExpressLoginCallback(ExpressCacheKeyCallback expressCacheKeyCallback) {
        this.cacheKeyCallback = expressCacheKeyCallback;
    }

    @Override
    public void SuccessLoginCallBack() {
        this.cacheKeyCallback.activity.loadExpressCompanies();
    }
}
