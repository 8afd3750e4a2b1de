/*
 * Continues an order refresh after a cache-key lookup reports a status, carrying modifiedCount
 * along for the final message. Status 1 runs auto login, and OrderModifyLoginSuccessCallback then
 * calls loadOrders. Status 2 requests the order list for the activity's search keyword, and
 * OrderModifyOrderListCallback handles the reply. Status 3 closes the shared progress dialog with
 * a failure message. Any other value does nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

class OrderModifyKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;
    private final int modifiedCount;

    OrderModifyKeyCallback(OrderManageActivity activity, int modifiedCount) {
        this.activity = activity;
        this.modifiedCount = modifiedCount;
    }

    @Override
    public void getCaCheKeyCallBack(int status) {
        // Unlike OrderManageSearchResetKeyCallback, this reuses the existing progress dialog
        // instead of creating a new one.
        if (status == 1) {
            AutoLoginHelper.AutoLoginUtil(this.activity, this.activity.progressDialog);
            new AutoLoginHelper(new OrderModifyLoginSuccessCallback(this, this.modifiedCount));
        } else if (status == 2) {
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, 1, this.activity.searchKeyword, this.activity);
            new NetApi(new OrderModifyOrderListCallback(this, this.modifiedCount));
        } else if (status == 3) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderModifyKeyFailFinishCallback(this));
        }
    }
}
