/*
 * After the load-failure dialog closes, makes visible the same reloadLayout that
 * ReloadClickListener hides when it restarts loading.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderModifyFailFinishCallback implements FinishCallBack {
    final OrderModifyOrderListCallback parent;

    OrderModifyFailFinishCallback(OrderModifyOrderListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
