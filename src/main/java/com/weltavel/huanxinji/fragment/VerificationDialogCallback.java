/*
 * Click handler for the image-code dialog's confirm button: it closes the fragment's dialog and
 * hands the typed code to the fragment's startCountdown.
 */
package com.weltavel.huanxinji.fragment;

import android.view.View;

/**
 * 图片验证码输入后: 关闭对话框, 发送短信验证码并开始倒计时
 */
class VerificationDialogCallback implements View.OnClickListener {
    private final Register1Fragment fragment;

    VerificationDialogCallback(Register1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.verificationCodeDialog.dismiss();
        fragment.startCountdown(fragment.verificationCodeDialog.getCode());
    }
}
