/*
 * Answers the expired-session prompt from CheckCacheKeyResponseHandler. Cancel opens LoginActivity
 * and exits the application. Confirm tries an automatic login with the credentials saved in the
 * userInfo preferences, falling back to the login screen when they are missing or auto-login is
 * off. ReLoginCheckCallBack handles the login result, receiving the listener, the autoLogin flag
 * and a fresh progress dialog.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.activity.LoginActivity;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ReLoginAlertCallBack implements AlertCallBack {
    final CheckCacheKeyResponseHandler handler;
    private final Context context;
    private final SweetAlertDialog dialog;
    private final Activity activity;
    private final boolean autoLogin;
    private final CacheKeyResultListener callBack;

    ReLoginAlertCallBack(CheckCacheKeyResponseHandler handler, Context context, SweetAlertDialog dialog, Activity activity, boolean autoLogin, CacheKeyResultListener callBack) {
        this.handler = handler;
        this.context = context;
        this.dialog = dialog;
        this.activity = activity;
        this.autoLogin = autoLogin;
        this.callBack = callBack;
    }

    @Override
    public void onCancel() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        HuanXinJiApplication.exit();
    }

    @Override
    public void onFinish() {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        boolean isAutoLogin = userInfo.getBoolean("isAutoLogin", false);
        String userName = userInfo.getString("userName", null);
        String passWord = userInfo.getString("passWord", null);
        dialog.dismiss();
        // All three must hold: the saved flag is true and both credentials are non-empty. A
        // missing entry reads as false or null and so takes the fallback branch.
        if (isAutoLogin && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            // A new progress dialog replaces the dismissed prompt. It is passed on to
            // ReLoginCheckCallBack, which dismisses it in getCaCheKey.
            SweetAlertDialog progressDialog = AlertDialogUtil.progressAlertDialog(context);
            NetApi.checkLoginIn("https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", userName, passWord, context);
            // autoLogin and callBack pass through unchanged, so ReLoginCheckCallBack can decide
            // whether to report onSucceed.
            new NetApi(new ReLoginCheckCallBack(ReLoginAlertCallBack.this, context, activity, autoLogin, callBack, progressDialog));
        } else {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
            HuanXinJiApplication.exit();
        }
    }
}
