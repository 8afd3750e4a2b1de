/*
 * Runs once the first-page "loaded" dialog finishes. It appends the fetched orders to the static
 * OrderManageActivity.orders list and installs a new OrderAdapter over that list, using the
 * activity's select-mode and select-all flags.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.adapter.OrderAdapter;
import com.weltavel.huanxinji.utils.FinishCallBack;

import java.util.List;

class AdapterSetOnFinish implements FinishCallBack {
    final FirstPageOrderCallback parent;
    private final List orders;

    AdapterSetOnFinish(FirstPageOrderCallback outer, List userOrders) {
        parent = outer;
        orders = userOrders;
    }

    @Override
    public void onFinish() {
        // This appends rather than replaces, so anything already in the shared list stays ahead of
        // these orders.
        OrderManageActivity.orders.addAll(orders);
        parent.parent.activity.adapter = new OrderAdapter(
                OrderManageActivity.orders,
                parent.parent.activity,
                parent.parent.activity.isSelectMode,
                parent.parent.activity.isSelectAll);
        parent.parent.activity.orderListView.setAdapter(parent.parent.activity.adapter);
    }
}
