/*
 * Applies one fetched page of orders to the static OrderManageActivity.orders list and the
 * pull-to-refresh view. On "成功" there are three cases. If nothing is loaded anywhere, the empty
 * view shows. If new orders arrive, they are appended and the page counter advances. If a page is
 * empty after earlier ones, the label marks the last page. With select-all on, the selection is
 * rebuilt from the whole list. "失败" and "重试" show a failure dialog whose FinishCallBack hides the
 * list.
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

class PageLoadOrderCallback implements OrderListCallBack {
    final PageLoadKeyCallback parent;
    private final PullToRefreshBase pullToRefresh;

    PageLoadOrderCallback(PageLoadKeyCallback outer, PullToRefreshBase refreshView) {
        parent = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void getOrderList(List<Order> userOrders, String message) {
        // message must not be null. A string other than the three changes nothing, not even the
        // refresh state.
        if (message.equals("成功")) {
            // The page and the accumulated list are both empty, so nothing has ever been loaded.
            if (userOrders.isEmpty() && OrderManageActivity.orders.isEmpty()) {
                parent.activity.orderListView.setEmptyView(parent.activity.emptyView);
                // The label is the current date and time with abbreviated names, formatted for the
                // device locale by DateUtils.
                String label = DateUtils.formatDateTime(parent.activity.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 设置更新时间
                pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                parent.activity.orderListView.onRefreshComplete();
            } else if (!userOrders.isEmpty()) {
                // Earlier pages are kept. The adapter built over this list in AdapterSetOnFinish
                // is only notified below, not rebuilt.
                OrderManageActivity.orders.addAll(userOrders);
                String label = DateUtils.formatDateTime(parent.activity.getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With select-all on, all loaded orders count as selected. The hint leaves only the
                // count red, e.g. "您已选择25个订单" is red over 4–6.
                if (parent.activity.isSelectAll) {
                    // The count is the whole list's size, not this page's size; for example, 20
                    // earlier orders plus a page of 10 gives 30.
                    parent.activity.selectedCount = OrderManageActivity.orders.size();
                    // Clearing first stops earlier pages from being added twice, so checkedOrders
                    // ends up holding every loaded order once.
                    parent.activity.checkedOrders.clear();
                    parent.activity.checkedOrders.addAll(OrderManageActivity.orders);
                    String hint = "您已选择"
                            + parent.activity.selectedCount + "个订单";
                    parent.activity.hintText = new SpannableString(hint);
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.RED), 0,
                            hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The 4 here and the 3 below must match the lengths of the fixed prefix and
                    // suffix if the wording changes.
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.BLACK), 0, 4,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    parent.activity.hintText.setSpan(
                            new ForegroundColorSpan(Color.BLACK),
                            hint.length() - 3, hint.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The count view changes only when select-all is on.
                    parent.activity.shipmentCountView
                            .setText(parent.activity.hintText);
                }
                parent.activity.adapter.notifyDataSetChanged();
                parent.activity.orderListView.onRefreshComplete();
                // The counter advances only after a non-empty page, so an empty or failed request
                // asks for the same page on the next pull.
                parent.activity.nextPage++;

            } else if (userOrders.isEmpty() && !OrderManageActivity.orders.isEmpty()) {
                // The label reads "last page" instead of a time, and nextPage stays unchanged.
                pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel("已经是最后一页");
                // The selection is rebuilt as above even though no orders were added, so its size
                // stays the same.
                if (parent.activity.isSelectAll) {
                    parent.activity.selectedCount = OrderManageActivity.orders.size();
                    parent.activity.checkedOrders.clear();
                    parent.activity.checkedOrders.addAll(OrderManageActivity.orders);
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
                parent.activity.adapter.notifyDataSetChanged();
                parent.activity.orderListView.onRefreshComplete();

            }
        } else if (message.equals("失败")) {
            // The list is hidden only after the dialog step. PageLoadFailedOnFinish also ends the
            // refresh.
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PageLoadFailedOnFinish(this));
        } else if (message.equals("重试")) {
            Long nextDialog = 1000L;
            // "重试" shows the same message. PageLoadRetryOnFinish makes the same view changes as
            // the failure callback.
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, parent.activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PageLoadRetryOnFinish(this));
        }

    }
}
