/*
 * Finish step for the "重试" status of OrderManageSearchListCallback, putting the order screen into
 * its reload state after the failure dialog closes.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchRetryFinishCallback implements FinishCallBack {
    /**
     * parent.parent is the OrderManageSearchKeyCallback holding the activity.
     */
    final OrderManageSearchListCallback parent;

    OrderManageSearchRetryFinishCallback(OrderManageSearchListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Same as the retry path: stops the refresh and swaps the list for the reload layout.
        this.parent.parent.activity.orderListView.onRefreshComplete();
        this.parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
