/*
 * Closing step posted by ProgressCountDownTimer: it dismisses the dialog, then runs the callback,
 * and skips each when null. Unlike ActivityFinishRunnable, it leaves the Activity open.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ProgressFinishRunnable implements Runnable {
    private final SweetAlertDialog dialog;
    private final FinishCallBack callBack;
    final ProgressCountDownTimer timer;

    ProgressFinishRunnable(ProgressCountDownTimer timer, SweetAlertDialog dialog, FinishCallBack callBack) {
        this.timer = timer;
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callBack != null) {
            callBack.onFinish();
        }
    }
}
