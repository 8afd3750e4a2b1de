/*
 * Finish step for status 3 of OrderManageSearchKeyCallback, run once the failure dialog closes,
 * putting the order screen into its reload state.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchKeyFailFinishCallback implements FinishCallBack {
    /**
     * Held only for its activity field.
     */
    final OrderManageSearchKeyCallback parent;

    OrderManageSearchKeyFailFinishCallback(OrderManageSearchKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Failure finish step: ends the refresh, makes the list INVISIBLE and shows the reload
        // layout.
        this.parent.activity.orderListView.onRefreshComplete();
        this.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
