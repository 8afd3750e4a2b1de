/*
 * Switches the order screen between browsing and multi-select. Entering selection empties and
 * disables the search box, unticks select-all, shows the bulk shipment bar and shows a zero count.
 * Leaving re-enables search and hides the bar. In both cases the fresh adapter built at the end
 * receives the flipped isSelectMode.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.weltavel.huanxinji.adapter.OrderAdapter;

/**
 * Toggles selection mode (isSelectMode). Both directions clear checkedOrders and rebuild the
 * adapter with the new flag.
 */
class SelectModeToggleClickListener implements View.OnClickListener {
    final OrderManageActivity activity;

    SelectModeToggleClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isSelectMode) {
            // Leaving the mode does not reset selectedCount or the select-all box.
            this.activity.searchEdit.setEnabled(true);
            this.activity.bulkShipmentLayout.setVisibility(View.GONE);
            this.activity.checkedOrders.clear();
            this.activity.isSelectMode = false;
        } else {
            // The search text is emptied and the field stays disabled for as long as selection
            // mode is on.
            this.activity.searchEdit.setText("");
            this.activity.searchEdit.setEnabled(false);
            // setChecked notifies the box's change listener only when the state actually changes,
            // so an already unticked box triggers nothing.
            this.activity.selectAllCheckBox.setChecked(false);
            this.activity.bulkShipmentLayout.setVisibility(View.VISIBLE);
            // The counter is zeroed before the hint is built, so entering the mode always shows
            // 您已选择0个订单.
            this.activity.selectedCount = 0;
            String hintTextStr = new StringBuilder().append("您已选择").append(this.activity.selectedCount).append("个订单").toString();
            this.activity.hintText = new SpannableString(hintTextStr);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.shipmentCountView.setText(this.activity.hintText);
            this.activity.checkedOrders.clear();
            // isSelectMode is flipped only after the views are prepared, and before the adapter
            // below reads it.
            this.activity.isSelectMode = true;
        }
        this.activity.adapter = new OrderAdapter(OrderManageActivity.orders, this.activity, this.activity.isSelectMode, this.activity.isSelectAll);
        this.activity.orderListView.setAdapter(this.activity.adapter);
    }
}
