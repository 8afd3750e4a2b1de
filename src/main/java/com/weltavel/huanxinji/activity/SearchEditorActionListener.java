package com.weltavel.huanxinji.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final OrderManageActivity activity;

    SearchEditorActionListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search runs for the IME send action or an Enter key-down. Anything else returns false
        // and gets the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }
        this.activity.searchOrders();
        return true;
    }
}
