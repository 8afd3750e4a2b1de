/*
 * Delayed step posted by AlertDialogUtil that dismisses the dialog and then runs the finish
 * callback.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class DismissFinishRunnable implements Runnable {
    private final SweetAlertDialog dialog;
    private final FinishCallBack callBack;

    DismissFinishRunnable(SweetAlertDialog dialog, FinishCallBack callBack) {
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // The callback runs only when a dialog was given, and callBack must then be non-null.
        if (dialog != null) {
            dialog.dismiss();
            callBack.onFinish();
        }
    }
}
