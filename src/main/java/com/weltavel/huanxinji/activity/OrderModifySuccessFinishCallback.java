/*
 * Applies a freshly loaded order list once the success dialog closes. It replaces the contents of
 * the static orders list and sets the paging fields. When select-all is on, it rebuilds the
 * selection. It then installs a new adapter built from the current mode flags and ends the list's
 * refresh state.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.weltavel.huanxinji.adapter.OrderAdapter;
import com.weltavel.huanxinji.utils.FinishCallBack;

import java.util.List;

class OrderModifySuccessFinishCallback implements FinishCallBack {
    final OrderModifyOrderListCallback parent;
    private final List orderList;

    OrderModifySuccessFinishCallback(OrderModifyOrderListCallback parent, List list) {
        this.parent = parent;
        this.orderList = list;
    }

    @Override
    public void onFinish() {
        // Clearing and refilling keeps the same static list object, which other listeners index
        // into by position.
        OrderManageActivity.orders.clear();
        OrderManageActivity.orders.addAll(this.orderList);
        this.parent.parent.activity.nextPage = 2;
        this.parent.parent.activity.isFirstPage = true;
        // With select-all on, every reloaded order counts as checked. checkedOrders and
        // selectedCount are rebuilt from the new list instead of keeping entries from the old one.
        if (this.parent.parent.activity.isSelectAll) {
            this.parent.parent.activity.selectedCount = OrderManageActivity.orders.size();
            this.parent.parent.activity.checkedOrders.clear();
            this.parent.parent.activity.checkedOrders.addAll(OrderManageActivity.orders);
            String hintTextStr = new StringBuilder().append("您已选择").append(this.parent.parent.activity.selectedCount).append("个订单").toString();
            this.parent.parent.activity.hintText = new SpannableString(hintTextStr);
            // This uses the same colouring as elsewhere: only the count between the four-character
            // prefix and the three-character suffix stays red.
            this.parent.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.parent.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.parent.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.parent.parent.activity.shipmentCountView.setText(this.parent.parent.activity.hintText);
        }
        // The adapter takes isSelectMode and isSelectAll as constructor arguments, so a new one is
        // built to carry their current values.
        this.parent.parent.activity.adapter = new OrderAdapter(OrderManageActivity.orders, this.parent.parent.activity, this.parent.parent.activity.isSelectMode, this.parent.parent.activity.isSelectAll);
        this.parent.parent.activity.orderListView.setAdapter(this.parent.parent.activity.adapter);
        this.parent.parent.activity.adapter.notifyDataSetChanged();
        this.parent.parent.activity.orderListView.onRefreshComplete();
    }
}
