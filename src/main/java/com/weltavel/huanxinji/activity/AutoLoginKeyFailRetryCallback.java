package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class AutoLoginKeyFailRetryCallback implements FinishCallBack {
    final AutoLoginKeyCallback parent;

    AutoLoginKeyFailRetryCallback(AutoLoginKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // The key lookup failed, so the refresh is ended and the reload layout replaces the list.
        this.parent.activity.orderListView.onRefreshComplete();
        this.parent.activity.orderListView.setVisibility(4);
        this.parent.activity.reloadLayout.setVisibility(0);
    }
}
