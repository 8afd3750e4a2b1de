package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderManageSearchKeyFailFinishCallback implements FinishCallBack {
    final OrderManageSearchKeyCallback presenter;

    OrderManageSearchKeyFailFinishCallback(OrderManageSearchKeyCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        // Failure finish step: ends the refresh, makes the list INVISIBLE and shows the reload
        // layout.
        this.presenter.activity.orderListView.onRefreshComplete();
        this.presenter.activity.orderListView.setVisibility(4);
        this.presenter.activity.reloadLayout.setVisibility(0);
    }
}
