/*
 * Waits out a fixed time, then shows the dialog if needed and restyles it with the captured type
 * and texts. It then posts ProgressFinishRunnable to dismiss the dialog and run the callback after
 * a further delay.
 */
package com.weltavel.huanxinji.utils;

import android.os.CountDownTimer;
import android.os.Handler;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ProgressCountDownTimer extends CountDownTimer {
    private final SweetAlertDialog dialog;
    private final int alertType;
    private final String title;
    private final String content;
    private final String confirmText;
    private final long delay;
    private final FinishCallBack callBack;

    ProgressCountDownTimer(long millisInFuture, long countDownInterval, SweetAlertDialog dialog, int alertType, String title, String content, String confirmText, long delay, FinishCallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.alertType = alertType;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.delay = delay;
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Reshowing covers a dialog that was dismissed or never shown before the countdown ended;
        // dialog must be non-null.
        if (!dialog.isShowing()) dialog.show();
        AlertDialogUtil.progressAlertDialogChangeType(dialog, alertType, title, content, confirmText);
        // Example: a duration of 1000 and a delay of 1000 give a restyle at about 1000 ms and
        // dismissal plus callback at about 2000 ms after start.
        new Handler().postDelayed(new ProgressFinishRunnable(this, dialog, callBack), delay);
    }
}
