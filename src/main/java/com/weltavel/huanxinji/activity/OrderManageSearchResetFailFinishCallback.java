/*
 * Finish step for the "失败" status of OrderManageSearchResetListCallback; the activity is reached
 * through parent.parent, the OrderManageSearchResetKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchResetFailFinishCallback implements FinishCallBack {
    /**
     * Held only to reach the activity.
     */
    final OrderManageSearchResetListCallback parent;

    OrderManageSearchResetFailFinishCallback(OrderManageSearchResetListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Runs after the failure dialog closes. It stops the refresh, makes the list INVISIBLE and
        // shows the reload layout.
        this.parent.parent.activity.orderListView.onRefreshComplete();
        this.parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
