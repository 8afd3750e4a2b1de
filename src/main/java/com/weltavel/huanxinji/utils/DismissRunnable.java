/*
 * Delayed step that dismisses the dialog when AlertDialogUtil's timeout ends; a null dialog is
 * skipped.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class DismissRunnable implements Runnable {
    private final SweetAlertDialog dialog;

    DismissRunnable(SweetAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
