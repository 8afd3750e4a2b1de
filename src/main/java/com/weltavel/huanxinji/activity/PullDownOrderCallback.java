/*
 * Applies a fresh page 1 from a pull-down refresh. It first dismisses any showing progress dialog.
 * A non-empty "成功" replaces the static orders list with this page and resets paging, refreshes the
 * timestamp label, rebuilds the select-all state and notifies the adapter. An empty "成功" attaches
 * the empty view. "失败" and "重试" show a failure dialog whose FinishCallBack swaps the list for the
 * reload layout.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.OrderListCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

class PullDownOrderCallback implements OrderListCallBack {
    final PullDownKeyCallback parent;
    private final PullToRefreshBase pullToRefresh;

    PullDownOrderCallback(PullDownKeyCallback outer, PullToRefreshBase refreshView) {
        parent = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void getOrderList(List<Order> userOrders, String message) {
        // This runs for every message, before any branch. The failure branches still pass this
        // same dialog object to the auto-close helper.
        if (parent.activity.progressDialog.isShowing()) {
            parent.activity.progressDialog.dismiss();
        }
        // message must not be null. An unrecognised string stops after the dismiss, and the
        // refresh is left unfinished.
        if (message.equals("成功")) {
            if (!userOrders.isEmpty()) {
                // Clearing drops every earlier page, so after a refresh the list holds only this
                // result.
                OrderManageActivity.orders.clear();
                OrderManageActivity.orders.addAll(userOrders);
                // Page 1 is now in the list, so the next pull-up asks for page 2.
                parent.activity.nextPage = 2;
                parent.activity.isFirstPage = true;

                String label = DateUtils.formatDateTime(parent.activity.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间
                pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With select-all on, every loaded order counts as selected and is copied into
                // checkedOrders.
                if (parent.activity.isSelectAll) {
                    parent.activity.selectedCount = OrderManageActivity.orders.size();
                    parent.activity.checkedOrders.clear();
                    parent.activity.checkedOrders.addAll(OrderManageActivity.orders);

                    // For 103 orders the hint is "您已选择103个订单", which is 10 chars long. Red covers
                    // 0–10 and black covers 0–4 and 7–10, so only the count at 4–7 stays red.
                    String hint = "您已选择"
                            + parent.activity.selectedCount + "个订单";
                    parent.activity.hintText = new SpannableString(hint);
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.RED), 0,
                            hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.BLACK), 0, 4,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.BLACK),
                            hint.length() - 3, hint.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    parent.activity.shipmentCountView
                            .setText(parent.activity.hintText);
                }
                // Notifying is enough only because the adapter already wraps
                // OrderManageActivity.orders, as the one built in AdapterSetOnFinish does.
                parent.activity.adapter.notifyDataSetChanged();
                // 加载完成,结束刷新
                parent.activity.orderListView.onRefreshComplete();

            } else if (userOrders.isEmpty()) {
                // An empty refresh only attaches the empty view and updates the label; nextPage
                // and isFirstPage keep their values.
                parent.activity.orderListView.setEmptyView(parent.activity.emptyView);
                String label = DateUtils.formatDateTime(parent.activity.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间
                pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                parent.activity.orderListView.onRefreshComplete();
            }
        } else if (message.equals("失败")) {
            Long nextDialog = 1000L;
            // PullDownFailedOnFinish runs after the dialog and ends the refresh that the dismiss
            // above left open.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PullDownFailedOnFinish(this));
        } else if (message.equals("重试")) {
            Long nextDialog = 1000L;
            // This uses the same message as the failure branch. PullDownRetryOnFinish makes the
            // same view changes.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PullDownRetryOnFinish(this));
        }
    }
}
