/*
 * Runs the closing steps once the restyled dialog has been on screen for the delay: dismiss the
 * dialog, notify the caller, then finish the Activity, in that order.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ActivityFinishRunnable implements Runnable {
    private final SweetAlertDialog dialog;
    private final FinishCallBack callBack;
    private final Context context;
    final ActivityCountDownTimer timer;

    ActivityFinishRunnable(ActivityCountDownTimer timer, SweetAlertDialog dialog, FinishCallBack callBack, Context context) {
        this.timer = timer;
        this.dialog = dialog;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (callBack != null) {
            callBack.onFinish();
        }
        // context must be an Activity, or the cast throws; a null context skips only this last
        // step.
        if (context != null) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }
}
