/*
 * Finish step for status 3 of OrderManageSearchResetKeyCallback, run after the failure dialog
 * closes; it makes the same three view changes as the other order-list failure steps.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchResetKeyFailFinishCallback implements FinishCallBack {
    /**
     * Held only to reach the activity.
     */
    final OrderManageSearchResetKeyCallback parent;

    OrderManageSearchResetKeyFailFinishCallback(OrderManageSearchResetKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // The key lookup failed, so the refresh is ended and the reload layout replaces the list.
        this.parent.activity.orderListView.onRefreshComplete();
        this.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
