/*
 * After auto-login succeeds, reloads all orders on the activity, which is reached through the
 * OrderManageKeyCallback that created this callback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class AutoLoginCallback implements LoginSuccessCallBack {
    final OrderManageKeyCallback parent;

    AutoLoginCallback(OrderManageKeyCallback outer) {
        parent = outer;
    }

    @Override
    public void SuccessLoginCallBack() {
        parent.activity.reloadAllOrders();
    }
}
