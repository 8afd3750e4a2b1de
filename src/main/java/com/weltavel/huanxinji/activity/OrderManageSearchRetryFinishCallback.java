package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchRetryFinishCallback implements FinishCallBack {
    final OrderManageSearchListCallback parent;

    OrderManageSearchRetryFinishCallback(OrderManageSearchListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Same as the retry path: stops the refresh and swaps the list for the reload layout.
        this.parent.parent.activity.orderListView.onRefreshComplete();
        this.parent.parent.activity.orderListView.setVisibility(4);
        this.parent.parent.activity.reloadLayout.setVisibility(0);
    }
}
