package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class OrderInitLoginCallback implements LoginSuccessCallBack {
    final OrderInitKeyCallback parent;

    OrderInitLoginCallback(OrderInitKeyCallback outer) {
        parent = outer;
    }

    @Override
    public void SuccessLoginCallBack() {
        // A fresh progress dialog is set before searchOrders is called once login succeeds.
        parent.activity.progressDialog = AlertDialogUtil.progressAlertDialog(parent.activity);
        parent.activity.searchOrders();
    }
}
