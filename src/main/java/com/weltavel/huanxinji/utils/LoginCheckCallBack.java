/*
 * Handles the result string of the re-login started by ReLoginCallBack. Two fixed sentinel values
 * mean failure and close the application after a toast. Any other value is taken as the new cache
 * key.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;

class LoginCheckCallBack implements LoginCacheKeyCallBack {
    final ReLoginCallBack reLoginCallBack;
    private final Context context;
    private final Activity activity;

    LoginCheckCallBack(ReLoginCallBack reLoginCallBack, Context context, Activity activity) {
        this.reLoginCallBack = reLoginCallBack;
        this.context = context;
        this.activity = activity;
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
            // Relies on AutoLoginHelper.successCallBack having been set. After the key is stored,
            // this is the only notification sent.
            AutoLoginHelper.successCallBack.SuccessLoginCallBack();
        }
    }
}
