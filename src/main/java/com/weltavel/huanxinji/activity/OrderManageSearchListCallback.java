/*
 * Applies the result of the page-1 order search to OrderManageActivity. A non-empty result
 * replaces the static orders list and resets paging, while an empty one clears the list and binds
 * a fresh adapter. Either failure status shows an auto-closing dialog whose finish step shows the
 * reload layout. The select-all state carries over to the new rows.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.weltavel.huanxinji.adapter.OrderAdapter;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.OrderListCallBack;

import java.util.List;

/**
 * Handles the page-1 order result for the parent's activity. A status other than the three
 * matched strings changes nothing, and a null status throws.
 */
class OrderManageSearchListCallback implements OrderListCallBack {
    final OrderManageSearchKeyCallback parent;

    OrderManageSearchListCallback(OrderManageSearchKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void getOrderList(List<Order> orderList, String status) {
        // The dialog is closed first, so every branch below starts with it hidden.
        if (this.parent.activity.progressDialog.isShowing()) {
            this.parent.activity.progressDialog.dismiss();
        }
        // Matching is exact, so e.g. "成功 " with a trailing space falls through every branch; a
        // null orderList would throw at isEmpty.
        if (status.equals("成功")) {
            if (!orderList.isEmpty()) {
                // The result replaces the shared static list instead of appending to it, since
                // this is page 1.
                OrderManageActivity.orders.clear();
                // Clearing and refilling keeps the same static list object rather than assigning a
                // new one.
                OrderManageActivity.orders.addAll(orderList);
                // Page 1 is now loaded, so the next page request starts at 2.
                this.parent.activity.nextPage = 2;
                this.parent.activity.isFirstPage = true;
                // While select-all is on, every newly loaded order counts as selected.
                if (this.parent.activity.isSelectAll) {
                    this.parent.activity.selectedCount = OrderManageActivity.orders.size();
                    // checkedOrders is emptied first, so it ends up holding exactly the new rows.
                    this.parent.activity.checkedOrders.clear();
                    this.parent.activity.checkedOrders.addAll(OrderManageActivity.orders);
                    String hintTextStr = new StringBuilder().append("您已选择").append(this.parent.activity.selectedCount).append("个订单").toString();
                    this.parent.activity.hintText = new SpannableString(hintTextStr);
                    // E.g. 12 orders gives "您已选择12个订单" (9 chars). The red span covers 0..9, then
                    // black covers 0..4 and 6..9, so only the count stays red.
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.shipmentCountView.setText(this.parent.activity.hintText);
                }
                // notifyDataSetChanged passes no list; the adapter must already be built over
                // OrderManageActivity.orders, as the empty branch builds it.
                this.parent.activity.adapter.notifyDataSetChanged();
                // The pull-to-refresh is ended on both result branches.
                this.parent.activity.orderListView.onRefreshComplete();
            } else if (orderList.isEmpty()) {
                // The empty result also rebuilds the adapter with the current mode flags, after
                // clearing orders.
                this.parent.activity.orderListView.setEmptyView(this.parent.activity.emptyView);
                Toast.makeText(this.parent.activity, "没有找到订单", Toast.LENGTH_SHORT).show();
                OrderManageActivity.orders.clear();
                // The new adapter carries isSelectMode and isSelectAll from the activity.
                this.parent.activity.adapter = new OrderAdapter(OrderManageActivity.orders, this.parent.activity, this.parent.activity.isSelectMode, this.parent.activity.isSelectAll);
                this.parent.activity.orderListView.setAdapter(this.parent.activity.adapter);
                this.parent.activity.adapter.notifyDataSetChanged();
                this.parent.activity.orderListView.onRefreshComplete();
            }
        } else if (status.equals("失败")) {
            // Both failure statuses end the same way: refresh stopped, list hidden and the reload
            // layout shown.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderManageSearchFailFinishCallback(this));
        } else if (status.equals("重试")) {
            // "重试" gets its own finish callback, which makes the same view changes as the "失败"
            // one.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderManageSearchRetryFinishCallback(this));
        }
    }
}
