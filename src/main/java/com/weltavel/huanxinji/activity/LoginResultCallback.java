/*
 * Interprets the login result. Two fixed strings mean failure and turn the activity's progress
 * dialog into an auto-closing message. Any other value is the cache key. On success the typed user
 * name, password and an auto-login flag are saved to the private "userInfo" preferences, and the
 * key is stored in the application. LoginFinishCallback then opens MainActivity once the success
 * dialog has closed.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginCacheKeyCallBack;

/**
 * 描述: 登录结果回调
 */
class LoginResultCallback implements LoginCacheKeyCallBack {

    final LoginThread loginThread;

    LoginResultCallback(LoginThread loginThread){

        this.loginThread = loginThread;
    }

    @Override
    public void getCaCheKey(String cacheKey) {
        if (cacheKey.equals("登录失败111")) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, loginThread.activity.progressDialog, 8, null, "登录失败，请检查网络!", null, 1000, null);
        } else if (cacheKey.equals("登录失败222")){
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, loginThread.activity.progressDialog, 7, null, "登录失败，用户名或密码错误!", null, 1000, null);
        } else{
            // The fields are read again here, so the saved text is whatever they hold when the
            // result arrives.
            SharedPreferences.Editor editor = loginThread.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isAutoLogin", true);
            editor.putString("userName", loginThread.activity.userNameEdit.getText().toString());
            editor.putString("passWord", loginThread.activity.passwordEdit.getText().toString());
            // commit writes synchronously, so the preferences are stored before the success dialog
            // is shown.
            editor.commit();
            Intent intent = new Intent(loginThread.activity, MainActivity.class);
            HuanXinJiApplication.getInstance();
            HuanXinJiApplication.cacheKey = cacheKey;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, loginThread.activity.progressDialog,6, null, "登录成功!", null, 1000, new LoginFinishCallback(this,intent));
        }
    }
}
