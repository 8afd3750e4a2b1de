/*
 * Applies the page-1 order result of a search reset to OrderManageActivity. A non-empty result
 * replaces the static orders, resets paging and refreshes the select-all hint. An empty one only
 * shows the empty view and a toast. Failure statuses open an auto-closing dialog that leads to the
 * reload layout.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.OrderListCallBack;

import java.util.List;

/**
 * Page-1 handler for the cached-key path. It mirrors OrderManageSearchListCallback, except that
 * an empty result keeps orders and the adapter as they are.
 */
class OrderManageSearchResetListCallback implements OrderListCallBack {
    final OrderManageSearchResetKeyCallback parent;

    OrderManageSearchResetListCallback(OrderManageSearchResetKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void getOrderList(List<Order> orderList, String status) {
        // progressDialog must be non-null here, or this throws.
        if (this.parent.activity.progressDialog.isShowing()) {
            this.parent.activity.progressDialog.dismiss();
        }
        // Only exact matches of the three status strings act; any other value leaves the dialog
        // dismissed and changes nothing else.
        if (status.equals("成功")) {
            if (!orderList.isEmpty()) {
                OrderManageActivity.orders.clear();
                // Clearing then adding keeps the same static list object in place.
                OrderManageActivity.orders.addAll(orderList);
                // Page 1 was just loaded, so paging resumes at 2.
                this.parent.activity.nextPage = 2;
                this.parent.activity.isFirstPage = true;
                // With select-all on, the selection and count follow the new list size.
                if (this.parent.activity.isSelectAll) {
                    this.parent.activity.selectedCount = OrderManageActivity.orders.size();
                    // checkedOrders is emptied first, so it holds exactly the new rows.
                    this.parent.activity.checkedOrders.clear();
                    this.parent.activity.checkedOrders.addAll(OrderManageActivity.orders);
                    String hintTextStr = new StringBuilder().append("您已选择").append(this.parent.activity.selectedCount).append("个订单").toString();
                    this.parent.activity.hintText = new SpannableString(hintTextStr);
                    // E.g. 5 orders gives "您已选择5个订单" (8 chars). The later black spans cover 0..4
                    // and 5..8, leaving only the count red.
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.RED), 0, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.hintText.setSpan(new ForegroundColorSpan(Color.BLACK), hintTextStr.length() - 3, hintTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.parent.activity.shipmentCountView.setText(this.parent.activity.hintText);
                }
                // The adapter is not rebuilt on this branch; it must already be bound to
                // OrderManageActivity.orders for the new rows to show.
                this.parent.activity.adapter.notifyDataSetChanged();
                this.parent.activity.orderListView.onRefreshComplete();
            } else if (orderList.isEmpty()) {
                // Static orders are not cleared here, so the previous rows stay in the adapter.
                this.parent.activity.orderListView.setEmptyView(this.parent.activity.emptyView);
                Toast.makeText(this.parent.activity, "没有找到订单", Toast.LENGTH_SHORT).show();
                // The refresh is ended here too, so the pull indicator stops even when nothing is
                // found.
                this.parent.activity.orderListView.onRefreshComplete();
            }
        } else if (status.equals("失败")) {
            // Both failure statuses build the same dialog and differ only in the finish callback,
            // whose view changes are identical.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderManageSearchResetFailFinishCallback(this));
        } else if (status.equals("重试")) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, this.parent.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000L, new OrderManageSearchResetRetryFinishCallback(this));
        }
    }
}
