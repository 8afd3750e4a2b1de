/*
 * Builds and drives SweetAlertDialog instances. It offers timed messages that dismiss themselves,
 * a progress dialog that callers later restyle in place, and countdown-based sequences that
 * restyle, wait and then close. Timing goes through Handler.postDelayed or a CountDownTimer plus
 * the small runnable and listener classes of this package, so every method must run on a thread
 * with a Looper.
 */
package com.weltavel.huanxinji.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

public class AlertDialogUtil {
    /**
     * Shows a non-cancelable message of the given type and dismisses it after delay ms. The dialog
     * is returned so the caller can still change it before then.
     */
    public static SweetAlertDialog alertDialog(Context context , int alertType, String titleText, long delay) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, alertType);
        dialog.setTitleText(titleText);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new DismissRunnable(dialog), delay);
        return dialog;
    }

    /**
     * Same timed message, but after dismissal focus moves to editText, which must be non-null.
     */
    public static void alertDialog(Context context , int alertType, String titleText, long delay, EditText editText) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, alertType);
        dialog.setTitleText(titleText);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new DismissFocusRunnable(dialog, editText), delay);
    }

    /**
     * Same timed message, then finishCallBack.onFinish runs right after the dismissal.
     */
    public static void alertDialog(Context context , int alertType, String titleText, long delay, FinishCallBack finishCallBack) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, alertType);
        dialog.setTitleText(titleText);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new DismissFinishRunnable(dialog, finishCallBack), delay);
    }

    /**
     * Total time is about duration plus delay. The dialog keeps its current look for duration ms,
     * is shown if hidden and restyled, then after delay ms it is dismissed and callBack runs. For
     * example, 1000 and 1000 close it at about 2000 ms.
     */
    public static void autoCloseProgressAlertDialogChangeType(
            long duration,
            SweetAlertDialog dialog, int alertType,
            String titleText, String contentText, String confirmText,
            long delay, FinishCallBack callBack) {
        ProgressCountDownTimer timer = new ProgressCountDownTimer(duration, duration, dialog, alertType, titleText, contentText, confirmText, delay, callBack);
        timer.start();
    }

    /**
     * Same sequence without reshowing the dialog, ending with context finished as an Activity, so
     * context must be one.
     */
    public static void autoCloseProgressAlertDialogChangeType(Context context,
                                                              long duration,
                                                              SweetAlertDialog dialog, int alertType,
                                                              String titleText, String contentText, String confirmText,
                                                              long delay, FinishCallBack callBack) {
        ActivityCountDownTimer timer = new ActivityCountDownTimer(duration, duration, dialog, alertType, titleText, contentText, confirmText, delay, callBack, context);
        timer.start();
    }

    /**
     * A type 5 dialog titled Loading... that the user cannot cancel. The caller must later restyle
     * it with progressAlertDialogChangeType or dismiss it.
     */
    public static SweetAlertDialog progressAlertDialog(Context context) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, 5).setTitleText("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Updates the texts and type of the dialog in place. It neither shows nor dismisses it, and
     * leaves click listeners as they were.
     */
    public static void progressAlertDialogChangeType(SweetAlertDialog dialog,
                                                     int alertType,
                                                     String titleText,
                                                     String contentText,
                                                     String confirmText) {
        dialog.setTitleText(titleText)
                .setContentText(contentText)
                .setConfirmText(confirmText)
                .changeAlertType(alertType);
    }

    public static void progressAlertDialogChangeType(SweetAlertDialog dialog,
                                                     int alertType,
                                                     String titleText,
                                                     String contentText,
                                                     String confirmText, FinishCallBack callBack) {
        dialog.setTitleText(titleText)
                .setContentText(contentText)
                .setConfirmText(confirmText)
                .changeAlertType(alertType);
        // The listener only forwards to callBack.onFinish, which must be non-null.
        dialog.setConfirmClickListener(new FinishClickListener(callBack));
    }

    public static void progressAlertDialogChangeType(
            SweetAlertDialog dialog,
            int alertType,
            String titleText,
            String contentText,
            String confirmText,
            String cancelText,
            AlertCallBack callBack) {
        // Also shows the cancel button so both outcomes of callBack can be reached.
        dialog.setTitleText(titleText)
                .setContentText(contentText)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .showCancelButton(true)
                .changeAlertType(alertType);
        dialog.setConfirmClickListener(new AlertConfirmListener(callBack));
        dialog.setCancelClickListener(new AlertCancelListener(callBack));
    }
}
