/*
 * Turns the order-list reply into a closing message on the activity's shared progress dialog,
 * followed by a follow-up step. A success with orders shows how many were modified and hands the
 * list to OrderModifySuccessFinishCallback. A success with no orders shows an empty notice.
 * Failure and retry show the same error text but use different follow-up callbacks.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.OrderListCallBack;

import java.util.List;

class OrderModifyOrderListCallback implements OrderListCallBack {
    final OrderModifyKeyCallback parent;
    private final int modifiedCount;

    OrderModifyOrderListCallback(OrderModifyKeyCallback parent, int modifiedCount) {
        this.parent = parent;
        this.modifiedCount = modifiedCount;
    }

    @Override
    public void getOrderList(List<Order> orderList, String status) {
        // A status other than these three strings leaves the progress dialog as it is.
        if (status.equals("成功")) {
            if (!orderList.isEmpty()) {
                // With modifiedCount 3 the message reads 成功修改3个订单.
                AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 6, null, new StringBuilder().append("成功修改").append(this.modifiedCount).append("个订单").toString(), null, 1000L, new OrderModifySuccessFinishCallback(this, orderList));
            } else if (orderList.isEmpty()) {
                AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "未创建订单!", null, 1000L, new OrderModifyEmptyFinishCallback(this));
            }
        } else if (status.equals("失败")) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderModifyFailFinishCallback(this));
        } else if (status.equals("重试")) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderModifyRetryFinishCallback(this));
        }
    }
}
