/*
 * Finish step for the "失败" status of OrderManageSearchListCallback; it reaches the order activity
 * through two parent links and puts the screen into its reload state.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchFailFinishCallback implements FinishCallBack {
    /**
     * parent.parent is the OrderManageSearchKeyCallback that holds the activity.
     */
    final OrderManageSearchListCallback parent;

    OrderManageSearchFailFinishCallback(OrderManageSearchListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Runs after the failure dialog closes. INVISIBLE keeps the list's layout space while the
        // reload layout is shown.
        this.parent.parent.activity.orderListView.onRefreshComplete();
        this.parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
