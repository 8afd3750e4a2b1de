/*
 * Keeps the checked set, counter, adapter and count hint in step with the select-all box. Checking
 * it marks every order in the static list as checked and relabels the box 取消. Unchecking empties
 * the selection and relabels it 全选. Either way a new adapter is installed and the hint is redrawn
 * with the new count.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;

import com.weltavel.huanxinji.adapter.OrderAdapter;

/**
 * Handles the select-all box. isSelectAll is the select-all flag that is passed to the adapter.
 */
class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderManageActivity activity;

    SelectAllCheckedListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.isSelectAll = true;
            // The count comes from orders.size() rather than from single clicks, so a list of 25
            // orders gives selectedCount 25 at once.
            this.activity.selectedCount = OrderManageActivity.orders.size();
            // Clearing before addAll stops orders that were already ticked one by one from
            // appearing twice.
            this.activity.checkedOrders.clear();
            this.activity.checkedOrders.addAll(OrderManageActivity.orders);
            // The adapter is rebuilt so that it receives the new isSelectAll value.
            this.activity.adapter = new OrderAdapter(OrderManageActivity.orders, this.activity, this.activity.isSelectMode, this.activity.isSelectAll);
            this.activity.orderListView.setAdapter(this.activity.adapter);
            this.activity.selectAllCheckBox.setText("取消");
            String hintTextStr = new StringBuilder().append("您已选择").append(this.activity.selectedCount).append("个订单").toString();
            this.activity.hintText = new SpannableString(hintTextStr);
            // Red goes over the whole text, then black over the first four and last three
            // characters. For 25 orders, 您已选择25个订单 has length 9, so only indices 4 and 5 stay red.
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.shipmentCountView.setText(this.activity.hintText);
            return;
        }
        // Unchecking drops every selection, including orders that were ticked one by one before
        // select-all was used.
        this.activity.isSelectAll = false;
        this.activity.checkedOrders.clear();
        this.activity.selectedCount = 0;
        this.activity.adapter = new OrderAdapter(OrderManageActivity.orders, this.activity, this.activity.isSelectMode, this.activity.isSelectAll);
        this.activity.orderListView.setAdapter(this.activity.adapter);
        this.activity.selectAllCheckBox.setText("全选");
        String hintTextStr = new StringBuilder().append("您已选择").append(this.activity.selectedCount).append("个订单").toString();
        this.activity.hintText = new SpannableString(hintTextStr);
        this.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.activity.shipmentCountView.setText(this.activity.hintText);
    }
}
