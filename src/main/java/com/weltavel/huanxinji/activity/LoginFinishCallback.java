/*
 * Runs after the login-success dialog closes. It starts the intent built by LoginResultCallback
 * from the login activity, reached through the callback's loginThread, then finishes that
 * activity.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.utils.FinishCallBack;

class LoginFinishCallback implements FinishCallBack {

    private final Intent intent;

    final LoginResultCallback callback;

    LoginFinishCallback(LoginResultCallback callback,Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void onFinish() {
        callback.loginThread.activity.startActivity(intent);
        callback.loginThread.activity.finish();
    }
}
