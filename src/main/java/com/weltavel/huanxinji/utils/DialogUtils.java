package com.weltavel.huanxinji.utils;

import android.content.Context;

import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;

public class DialogUtils extends AlertDialogUtil {
    public static LoadingDialog progressAlertDialog(Context context) {
        return progressAlertDialog(new LoadingDialog(context));
    }

    public static LoadingDialog progressAlertDialog(LoadingDialog dialog) {
        dialog.setTitleText("Loading...")
                .setContentText(null)
                .showCancelButton(false)
                .changeAlertType(5);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
