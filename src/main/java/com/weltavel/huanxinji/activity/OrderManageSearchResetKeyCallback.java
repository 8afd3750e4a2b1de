/*
 * Acts on the cache-key check for a search reset in the same three ways as
 * OrderManageSearchKeyCallback, but with the Reset callbacks. A login success therefore returns to
 * resetSearch, and a page-1 result goes to OrderManageSearchResetListCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

class OrderManageSearchResetKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;

    OrderManageSearchResetKeyCallback(OrderManageActivity activity) {
        this.activity = activity;
    }

    /**
     * 1 logs in again before loading, 2 fetches page 1 of 10 orders for the current keyword, and 3
     * shows the failure dialog. Any other value is ignored.
     */
    @Override
    public void getCaCheKeyCallBack(int status) {
        if (status == 1) {
            // The login flow gets a newly created progress dialog, which replaces the activity's
            // current one.
            this.activity.progressDialog = AlertDialogUtil.progressAlertDialog(this.activity);
            AutoLoginHelper.AutoLoginUtil(this.activity, this.activity.progressDialog);
            // After login, OrderManageSearchResetLoginCallback swaps in another progress dialog
            // and calls resetSearch.
            new AutoLoginHelper(new OrderManageSearchResetLoginCallback(this));
        } else if (status == 2) {
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, 1, this.activity.searchKeyword, this.activity);
            // The static set-up call comes first, then the NetApi carrying the result handler.
            new NetApi(new OrderManageSearchResetListCallback(this));
        } else if (status == 3) {
            // Unlike the login branch, this reuses the activity's current progressDialog.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderManageSearchResetKeyFailFinishCallback(this));
        }
    }
}
