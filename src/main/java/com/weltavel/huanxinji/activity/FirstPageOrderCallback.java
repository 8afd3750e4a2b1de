/*
 * Takes the first page of orders for the order screen and reports the result on the activity's
 * progress dialog. It does no list work itself: a FinishCallBack does that after the dialog step.
 * A non-empty success goes to AdapterSetOnFinish and an empty success to EmptyViewOnFinish. "失败"
 * goes to FailedLoadOnFinish and "重试" to RetryLoadOnFinish. The activity is reached as
 * parent.activity through the issuing OrderManageKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.OrderListCallBack;

import java.util.List;

/**
 * 查询订单回调接口的实现。
 */
class FirstPageOrderCallback implements OrderListCallBack {
    final OrderManageKeyCallback parent;

    FirstPageOrderCallback(OrderManageKeyCallback outer) {
        parent = outer;
    }

    @Override
    public void getOrderList(List<Order> userOrders, String messageInfo) {
        // messageInfo must not be null, because equals would throw. A string other than the three
        // leaves the dialog and the list untouched.
        if (messageInfo.equals("成功")) {
            if (!userOrders.isEmpty()) {
                Long nextDialog = 1000L;
                // The orders reach the shared list only when AdapterSetOnFinish runs, not at this
                // point.
                AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                        6, null, "加载成功!", null, nextDialog, new AdapterSetOnFinish(this, userOrders));
            } else if (userOrders.isEmpty()) {
                Long nextDialog = 1000L;
                AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                        7, null, "未创建订单!", null, nextDialog, new EmptyViewOnFinish(this));
            }
        } else if (messageInfo.equals("失败")) {
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog,
                    parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new FailedLoadOnFinish(this));
        } else if (messageInfo.equals("重试")) {
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new RetryLoadOnFinish(this));
        }
    }

}
