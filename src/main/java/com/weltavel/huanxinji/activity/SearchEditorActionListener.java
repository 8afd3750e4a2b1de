package com.weltavel.huanxinji.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final OrderManageActivity activity;

    SearchEditorActionListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search runs for IME action 4 (send) or an Enter key-down. Anything else returns false
        // and gets the default handling.
        if (actionId != 4 && (event == null || event.getKeyCode() != 66 || event.getAction() != 0)) {
            return false;
        }
        this.activity.searchOrders();
        return true;
    }
}
