/*
 * Continues an order search once automatic login succeeds, by calling searchOrders on the activity
 * reached through OrderManageSearchKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class OrderManageSearchLoginCallback implements LoginSuccessCallBack {
    /**
     * Held only to reach parent.activity.
     */
    final OrderManageSearchKeyCallback parent;

    OrderManageSearchLoginCallback(OrderManageSearchKeyCallback outer) {
        parent = outer;
    }

    @Override
    public void SuccessLoginCallBack() {
        // A fresh progress dialog is set before searchOrders is called once login succeeds.
        parent.activity.progressDialog = AlertDialogUtil.progressAlertDialog(parent.activity);
        parent.activity.searchOrders();
    }
}
