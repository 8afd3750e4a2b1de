/*
 * Handles the response to the login POST sent by NetApi.checkLoginIn. On status 10000000 it passes
 * the server's data string to NetApi.loginCallBack as the cache key. On a network failure or
 * rejection it passes a failure message through the same method. Unless the current activity is
 * already LoginActivity, it then opens LoginActivity and finishes the current one.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weltavel.huanxinji.activity.LoginActivity;
import com.weltavel.huanxinji.bean.LoginResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoginCallback extends RequestCallBack<String> {
    /**
     * activity decides whether to redirect and is the one finished, while context starts the
     * intent; checkLoginIn passes the same object for both.
     */
    private final Activity activity;
    private final Context context;

    LoginCallback(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure messages arrive in the same parameter as a real key, so a listener can only
        // detect failure by comparing against these strings.
        NetApi.loginCallBack.getCaCheKey("登录失败111");
        if (activity instanceof LoginActivity) {
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoginResult info = JsonUtil.getObject(responseInfo.result, LoginResult.class);
        if (info != null && "10000000".equals(info.getStatusCode())) {
            String cacheKey = info.getData();
            NetApi.loginCallBack.getCaCheKey(cacheKey);
        } else {
            NetApi.loginCallBack.getCaCheKey("登录失败222");
            if (activity instanceof LoginActivity) {
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                activity.finish();
            }
        }
    }
}
