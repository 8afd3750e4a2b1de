/*
 * Finish step after the failure dialog on the OrderModifyKeyCallback path; unlike the order-list
 * finish steps, it only reveals the reload layout.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderModifyKeyFailFinishCallback implements FinishCallBack {
    /**
     * Held only to reach the activity.
     */
    final OrderModifyKeyCallback parent;

    OrderModifyKeyFailFinishCallback(OrderModifyKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // Shows the reload layout without hiding the list or ending the refresh.
        this.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
