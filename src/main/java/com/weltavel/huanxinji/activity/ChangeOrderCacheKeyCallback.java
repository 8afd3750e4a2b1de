/*
 * Acts on the result of the cache-key check that runs before an order's express details are
 * changed. Result 1 puts up a progress dialog and runs auto-login, with ChangeOrderLoginCallback
 * as the success listener. Result 2 sends the change request and passes the reply to
 * ChangeOrderResultCallback. Result 3 shows a failure alert that closes the activity, and any
 * other value does nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.NetApi;

class ChangeOrderCacheKeyCallback implements CacheKeyCallBack {
    final ExpressCompanyActivity activity;
    private final String orderIds;
    private final String expressNo;

    ChangeOrderCacheKeyCallback(ExpressCompanyActivity expressCompanyActivity, String orderIds, String expressNo) {
        this.activity = expressCompanyActivity;
        this.orderIds = orderIds;
        this.expressNo = expressNo;
    }

    @Override
    public void getCaCheKeyCallBack(int result) {
        if (result == 1) {
            // The new dialog goes onto activity.progressDialog, where the login helper and the
            // later callbacks look for it.
            this.activity.progressDialog = AlertDialogUtil.progressAlertDialog(this.activity);
            AutoLoginHelper.AutoLoginUtil(this.activity, this.activity.progressDialog);
            new AutoLoginHelper(new ChangeOrderLoginCallback(this));
        } else if (result == 2) {
            // orderIds and expressNo are trimmed here, so neither may be null. selectedExpressId
            // comes from the picker.
            NetApi.changeOrderDetailByOrderNO(this.activity.selectedExpressId, this.orderIds.trim(), HuanXinJiApplication.cacheKey, this.expressNo.trim(), this.activity);
            new NetApi(new ChangeOrderResultCallback(this));
        } else if (result == 3) {
            // ChangeOrderFailFinishCallback finishes the activity once this alert ends, so a
            // network failure leaves the screen.
            AlertDialogUtil.alertDialog(this.activity, 8, "修改订单失败，请检查网络!", 1000, new ChangeOrderFailFinishCallback(this));
        }
    }
}
