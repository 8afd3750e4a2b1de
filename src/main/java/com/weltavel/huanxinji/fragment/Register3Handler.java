/*
 * Handler that reacts to any message, whatever its fields, by calling the fragment's
 * updateUserInfo on the Looper it was created on.
 */
package com.weltavel.huanxinji.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 身份证照片上传完成后提交
 */
class Register3Handler extends Handler {
    private final Register3Fragment fragment;

    Register3Handler(Register3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.updateUserInfo();
    }
}
