/*
 * Copies each toggle change into the activity's restoreChecked field, so the activity can read the
 * latest switch position from there.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.togglebutton.ToggleListener;

class AddOrderToggleListener implements ToggleListener {
    final AddOrderActivity activity;

    AddOrderToggleListener(AddOrderActivity addOrderActivity) {
        this.activity = addOrderActivity;
    }

    @Override
    public void onToggle(boolean on) {
        this.activity.restoreChecked = on;
    }
}
