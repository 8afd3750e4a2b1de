/*
 * Handles taps on rows of the order list. In selection mode a tap toggles the row's checkbox, adds
 * or removes the matching order in checkedOrders, and redraws the count hint. Otherwise it opens
 * OrderInfoActivity with the tapped Order as an extra. Both paths read the static
 * OrderManageActivity.orders list.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.weltavel.huanxinji.adapter.OrderViewHolder;
import com.weltavel.huanxinji.bean.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderManageActivity activity;

    OrderItemClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.isSelectMode) {
            OrderViewHolder holder = (OrderViewHolder) view.getTag();
            holder.checkBox.toggle();
            if (holder.checkBox.isChecked()) {
                // Adapter positions run one ahead of indexes into orders, so the row at position 1
                // maps to orders.get(0).
                this.activity.checkedOrders.add(OrderManageActivity.orders.get(position - 1));
                this.activity.selectedCount++;
            } else {
                this.activity.checkedOrders.remove(OrderManageActivity.orders.get(position - 1));
                // The counter moves with each add or remove, staying in step with checkedOrders.
                this.activity.selectedCount--;
            }
            String hintTextStr = new StringBuilder().append("您已选择").append(this.activity.selectedCount).append("个订单").toString();
            this.activity.hintText = new SpannableString(hintTextStr);
            // The whole text is painted red first, then the first four and last three characters
            // are repainted black. For 12 selected, 您已选择12个订单 has length 9, so only indices 4 and
            // 5 stay red.
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.shipmentCountView.setText(this.activity.hintText);
            return;
        }
        Order order = OrderManageActivity.orders.get(position - 1);
        Intent intent = new Intent(this.activity, OrderInfoActivity.class);
        intent.putExtra("order", order);
        this.activity.startActivity(intent);
    }
}
