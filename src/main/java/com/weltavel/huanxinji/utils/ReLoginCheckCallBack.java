/*
 * Handles the result string of the automatic login started by ReLoginAlertCallBack. Two fixed
 * sentinel values mean failure and close the application after a toast. Any other value becomes
 * the application's cache key, and when autoLogin is set the original check's listener is told it
 * succeeded.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ReLoginCheckCallBack implements LoginCacheKeyCallBack {
    final ReLoginAlertCallBack reLoginAlertCallBack;
    private final Context context;
    private final Activity activity;
    private final boolean autoLogin;
    private final CacheKeyResultListener callBack;
    private final SweetAlertDialog dialog;

    ReLoginCheckCallBack(ReLoginAlertCallBack reLoginAlertCallBack, Context context, Activity activity, boolean autoLogin, CacheKeyResultListener callBack, SweetAlertDialog dialog) {
        this.reLoginAlertCallBack = reLoginAlertCallBack;
        this.context = context;
        this.activity = activity;
        this.autoLogin = autoLogin;
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public void getCaCheKey(String caCheKey) {
        // caCheKey must be non-null, since equals is called on it.
        if (caCheKey.equals("登录失败111")) {
            // 登录失败
            Toast.makeText(context, "登录失败,请检查网络", Toast.LENGTH_SHORT).show();
            HuanXinJiApplication.exit();
        } else if (caCheKey.equals("登录失败222")) {
            // 登录失败
            Toast.makeText(context, "登录失败,用户名或密码错误", Toast.LENGTH_SHORT).show();
            HuanXinJiApplication.exit();
        } else {
            // 保存新的缓存键
            HuanXinJiApplication.cacheKey = caCheKey;
            // With autoLogin false, the key is stored but no listener is notified.
            if (autoLogin) {
                callBack.onSucceed();
            }
        }
        // Runs on every branch, including after exit, to close the progress dialog created in
        // ReLoginAlertCallBack.
        dialog.dismiss();
    }
}
