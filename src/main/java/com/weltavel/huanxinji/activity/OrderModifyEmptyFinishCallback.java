/*
 * After the empty-result dialog closes, attaches the activity's emptyView to the order list,
 * reached through the two parent links.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderModifyEmptyFinishCallback implements FinishCallBack {
    final OrderModifyOrderListCallback parent;

    OrderModifyEmptyFinishCallback(OrderModifyOrderListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.parent.activity.orderListView.setEmptyView(this.parent.parent.activity.emptyView);
    }
}
