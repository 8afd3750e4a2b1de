package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderModifyKeyFailFinishCallback implements FinishCallBack {
    final OrderModifyKeyCallback parent;

    OrderModifyKeyFailFinishCallback(OrderModifyKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Shows the reload layout without hiding the list or ending the refresh.
        this.parent.activity.reloadLayout.setVisibility(0);
    }
}
