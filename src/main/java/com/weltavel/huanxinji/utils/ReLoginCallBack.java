/*
 * Answers the session-timeout prompt built by AutoLoginHelper.AutoLoginUtil, and both buttons
 * dismiss the prompt first. Cancel opens LoginActivity and exits the application. Confirm retries
 * login with the credentials saved in the userInfo preferences and leaves the result to
 * LoginCheckCallBack, which stores the new cache key or exits.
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

class ReLoginCallBack implements AlertCallBack {
    private final SweetAlertDialog dialog;
    private final Context context;
    private final Activity activity;

    ReLoginCallBack(SweetAlertDialog dialog, Context context, Activity activity) {
        this.dialog = dialog;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        HuanXinJiApplication.exit();
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // 取出用户名和密码，并检测是否能重新登陆
        SharedPreferences userInfo = context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
        // The defaults are false and null, so a missing entry sends control to the LoginActivity
        // branch.
        boolean isAutoLogin = userInfo.getBoolean("isAutoLogin",false);
        String userName = userInfo.getString("userName",null);
        String passWord = userInfo.getString("passWord",null);
        if(isAutoLogin&&!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(passWord)){
            String loginURL= "https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
            NetApi.checkLoginIn(loginURL,userName,passWord,context);
            // Unlike ReLoginAlertCallBack, no progress dialog is shown. Success is reported
            // through AutoLoginHelper.successCallBack rather than a CacheKeyResultListener.
            new NetApi(new LoginCheckCallBack(this,context,activity));
        }else{
            // 没有保存用户信息
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
            HuanXinJiApplication.exit();
        }
    }
}
