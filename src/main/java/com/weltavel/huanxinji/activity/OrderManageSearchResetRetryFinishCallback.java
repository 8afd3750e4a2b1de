/*
 * Finish step for the "重试" status of OrderManageSearchResetListCallback; after the failure dialog
 * closes it ends the refresh and shows the reload layout over the hidden list.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchResetRetryFinishCallback implements FinishCallBack {
    /**
     * parent.parent is the OrderManageSearchResetKeyCallback, which holds the activity.
     */
    final OrderManageSearchResetListCallback parent;

    OrderManageSearchResetRetryFinishCallback(OrderManageSearchResetListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Same as the retry path: both failure statuses lead to the reload layout, with the list
        // made INVISIBLE.
        this.parent.parent.activity.orderListView.onRefreshComplete();
        this.parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
