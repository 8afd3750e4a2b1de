/*
 * On a retry click, shows the list again, hides the reload layout, empties the static orders list
 * and asks the activity to reload all orders.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final OrderManageActivity activity;

    ReloadClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.orderListView.setVisibility(View.VISIBLE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        OrderManageActivity.orders.clear();
        this.activity.reloadAllOrders();
    }
}
