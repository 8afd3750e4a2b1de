/*
 * Runs when the "no orders" dialog of the first load finishes, and attaches the activity's empty
 * view to the order list.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class EmptyViewOnFinish implements FinishCallBack {
    final FirstPageOrderCallback parent;

    EmptyViewOnFinish(FirstPageOrderCallback outer) {
        parent = outer;
    }

    @Override
    public void onFinish() {
        parent.parent.activity.orderListView.setEmptyView(parent.parent.activity.emptyView);
    }
}
