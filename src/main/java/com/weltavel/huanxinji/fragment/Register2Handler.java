/*
 * Shows Register2Fragment's progress dialog through DialogUtils whenever a message arrives; the
 * message's what value is never read.
 */
package com.weltavel.huanxinji.fragment;

import android.os.Handler;
import android.os.Message;

import com.weltavel.huanxinji.utils.DialogUtils;

/**
 * 0: 提交资料中, 显示进度
 */
class Register2Handler extends Handler {
    private final Register2Fragment fragment;

    Register2Handler(Register2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        DialogUtils.progressAlertDialog(fragment.progressDialog);
    }
}
