/*
 * After the retry-status dialog closes, shows the activity's reloadLayout, just as
 * OrderModifyFailFinishCallback does for the failure status.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderModifyRetryFinishCallback implements FinishCallBack {
    final OrderModifyOrderListCallback parent;

    OrderModifyRetryFinishCallback(OrderModifyOrderListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
