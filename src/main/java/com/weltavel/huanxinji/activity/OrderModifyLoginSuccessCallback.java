/*
 * After auto login succeeds, calls loadOrders with the same modifiedCount, so the later success
 * message still reports how many orders were changed.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class OrderModifyLoginSuccessCallback implements LoginSuccessCallBack {
    final OrderModifyKeyCallback parent;
    private final int modifiedCount;

    OrderModifyLoginSuccessCallback(OrderModifyKeyCallback parent, int modifiedCount) {
        this.parent = parent;
        this.modifiedCount = modifiedCount;
    }

    @Override
    public void SuccessLoginCallBack() {
        this.parent.activity.loadOrders(this.modifiedCount);
    }
}
