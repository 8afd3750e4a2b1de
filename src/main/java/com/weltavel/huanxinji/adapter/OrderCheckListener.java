/*
 * Records one order's checkbox changes in OrderAdapter's shared checkedByOrderNo map, keyed by
 * order number. It holds the adapter but writes only through the static map.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.CompoundButton;

import com.weltavel.huanxinji.bean.Order;

class OrderCheckListener implements CompoundButton.OnCheckedChangeListener {
        final OrderAdapter adapter;
        private final Order order;

        OrderCheckListener(OrderAdapter orderAdapter, Order order) {
            this.adapter = orderAdapter;
            this.order = order;
        }

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // The new state is written in both branches, so the map mirrors the box after each
            // toggle.
            if (isChecked) {
                OrderAdapter.checkedByOrderNo.put(this.order.getOrderNO(), true);
            } else {
                OrderAdapter.checkedByOrderNo.put(this.order.getOrderNO(), false);
            }
        }
    }
