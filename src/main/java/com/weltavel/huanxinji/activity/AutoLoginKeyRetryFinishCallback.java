package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class AutoLoginKeyRetryFinishCallback implements FinishCallBack {
    final OrderModifyKeyCallback parent;

    AutoLoginKeyRetryFinishCallback(OrderModifyKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Shows the reload layout without hiding the list or ending the refresh.
        this.parent.activity.reloadLayout.setVisibility(0);
    }
}
