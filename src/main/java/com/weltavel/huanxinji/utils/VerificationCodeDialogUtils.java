/*
 * Creates and shows the image-code dialog and returns it, so the caller can keep it to read the
 * code and dismiss it later.
 */
package com.weltavel.huanxinji.utils;

import android.content.Context;
import android.view.View;

import com.weltavel.huanxinji.view.VerificationCodeDialog;

public class VerificationCodeDialogUtils {
    // 显示图片验证码对话框, 点确定时回调
    public static VerificationCodeDialog showVerificationCodeDialog(Context context, String imageUrl, View.OnClickListener callback) {
        VerificationCodeDialog dialog = new VerificationCodeDialog(context, imageUrl, callback);
        dialog.show();
        return dialog;
    }
}
