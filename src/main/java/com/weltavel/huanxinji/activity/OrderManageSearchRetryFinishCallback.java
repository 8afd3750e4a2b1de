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
        this.parent.presenter.activity.orderListView.onRefreshComplete();
        this.parent.presenter.activity.orderListView.setVisibility(4);
        this.parent.presenter.activity.reloadLayout.setVisibility(0);
    }
}
