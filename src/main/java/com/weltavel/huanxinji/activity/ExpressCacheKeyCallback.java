/*
 * Acts on the cache-key check that runs before the express companies load. Result 1 runs
 * auto-login, and ExpressLoginCallback then calls loadExpressCompanies. Result 2 requests the
 * company list and hands it to ExpressListCallbackImpl. Result 3 turns the progress dialog into a
 * failure notice that closes the activity.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.NetApi;

class ExpressCacheKeyCallback implements CacheKeyCallBack {
    final ExpressCompanyActivity activity;

    ExpressCacheKeyCallback(ExpressCompanyActivity expressCompanyActivity) {
        this.activity = expressCompanyActivity;
    }

    @Override
    public void getCaCheKeyCallBack(int result) {
        if (result == 1) {
            // Unlike the change-order path, this reuses the activity's existing progressDialog, so
            // that dialog must already be set.
            AutoLoginHelper.AutoLoginUtil(this.activity, this.activity.progressDialog);
            new AutoLoginHelper(new ExpressLoginCallback(this));
        } else if (result == 2) {
            NetApi.getExpressList(HuanXinJiApplication.cacheKey, this.activity);
            new NetApi(new ExpressListCallbackImpl(this));
        } else if (result == 3) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, this.activity.progressDialog, 7, null, "加载失败，请检查网络!", null, 1000, new CacheFailFinishCallback(this));
        }
    }
}
