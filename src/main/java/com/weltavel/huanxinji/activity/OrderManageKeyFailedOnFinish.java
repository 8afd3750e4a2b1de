/*
 * Finish step run after the failure dialog on the OrderManageKeyCallback path closes, leaving the
 * order screen in its reload state.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageKeyFailedOnFinish implements FinishCallBack {
    /**
     * Held only to reach the activity whose views are changed.
     */
    final OrderManageKeyCallback parent;

    OrderManageKeyFailedOnFinish(OrderManageKeyCallback outer) {
        parent = outer;
    }

    @Override
    public void onFinish() {
        // Ends the refresh, then hides the list and shows the reload layout so the user can retry.
        parent.activity.orderListView.onRefreshComplete();
        parent.activity.orderListView.setVisibility(View.INVISIBLE);
        parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
