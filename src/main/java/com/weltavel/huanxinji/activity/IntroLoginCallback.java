/*
 * Handles the automatic-login result. Each of two fixed failure strings shows its own toast. Any
 * other value is taken as the cache key: it is stored in the application's static field,
 * MainActivity is opened and this screen finishes.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.LoginCacheKeyCallBack;

/**
 * 描述: 自动登录回调
 */
class IntroLoginCallback implements LoginCacheKeyCallBack {

    final IntroActivity activity;

    IntroLoginCallback(IntroActivity activity) {

        this.activity = activity;
    }


    @Override
    public void getCaCheKey(String cacheKey) {
        if (cacheKey.equals("登录失败111")) {
            Toast.makeText(activity, "登录失败,请检查网络", Toast.LENGTH_SHORT).show();
        } else if (cacheKey.equals("登录失败222")) {
            Toast.makeText(activity, "登录失败,用户名或密码错误", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // Stored before the new screen is started.
            HuanXinJiApplication.cacheKey = cacheKey;
            activity.startActivity (intent);
            activity.finish();
        }
    }
}
