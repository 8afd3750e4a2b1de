/*
 * Closes the activity's dialog and re-enables the cancel-order layout so it can be tapped again.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

/**
 * 描述: Dismiss当前dialog
 */
class DismissDialogClickListener implements View.OnClickListener {


    final OrderInfoActivity activity;

    DismissDialogClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrderLayout.setEnabled(true);
        activity.dialog.dismiss();
    }
}
