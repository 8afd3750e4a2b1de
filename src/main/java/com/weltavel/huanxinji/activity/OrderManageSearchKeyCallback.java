/*
 * Acts on the cache-key check that starts an order search. It either logs in again, fetches page 1
 * of the search, or shows a failure dialog whose finish step brings up the reload layout. A
 * successful login leads back to activity.searchOrders.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

/**
 * Handles the cache-key result for the initial order screen; keys other than 1, 2 and 3 are
 * ignored.
 */
class OrderManageSearchKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;

    OrderManageSearchKeyCallback(OrderManageActivity outer) {
        activity = outer;
    }

    @Override
    public void getCaCheKeyCallBack(int cacheKey) {
        if (cacheKey == 1) {
            // A new progress dialog is created for login; the one stored on the activity is
            // overwritten.
            activity.progressDialog = AlertDialogUtil.progressAlertDialog(activity);
            // 自动登录
            AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
            // OrderManageSearchLoginCallback runs on login success and calls searchOrders on the
            // activity.
            new AutoLoginHelper(new OrderManageSearchLoginCallback(this));
        } else if (cacheKey == 2) {
            // Always fetches page 1 with the current keyword; OrderManageSearchListCallback handles
            // the reply.
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, 1, activity.searchKeyword, activity);
            // The request is set up by the static call before the NetApi carrying the result
            // handler is built.
            new NetApi(new OrderManageSearchListCallback(this));
        } else if (cacheKey == 3) {
            // The same value is passed twice to the dialog helper below.
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new OrderManageSearchKeyFailFinishCallback(this));
        }
    }
}
