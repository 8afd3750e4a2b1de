/*
 * Click handler that finishes the OrderManageActivity it was built with, removing it from the back
 * stack.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final OrderManageActivity activity;

    FinishActivityClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
