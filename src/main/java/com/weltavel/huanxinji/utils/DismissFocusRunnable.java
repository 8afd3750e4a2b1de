/*
 * Delayed step posted by AlertDialogUtil that dismisses the dialog and then moves input focus to
 * the given field.
 */
package com.weltavel.huanxinji.utils;

import android.widget.EditText;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class DismissFocusRunnable implements Runnable {
    private final SweetAlertDialog dialog;
    private final EditText editText;
    DismissFocusRunnable(SweetAlertDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }
    @Override
    public void run() {
        if (dialog != null){
            dialog.dismiss();
        }
        // Runs even when the dialog is null; editText must be non-null.
        editText.requestFocus();
    }
}
