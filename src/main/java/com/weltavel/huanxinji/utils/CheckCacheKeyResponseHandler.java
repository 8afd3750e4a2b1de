/*
 * Handles the reply to the dialog-driven cache key check. A network failure shows a timed notice
 * and reports failure, and a valid key reports success. Anything else turns the dialog into a
 * prompt that leads to automatic re-login or the login screen.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.weltavel.huanxinji.bean.CacheKey;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CheckCacheKeyResponseHandler extends RequestCallBack<String> {
    private final SweetAlertDialog dialog;
    private final CacheKeyResultListener callBack;
    private final Context context;
    private final Activity activity;
    private final boolean autoLogin;

    CheckCacheKeyResponseHandler(SweetAlertDialog dialog, CacheKeyResultListener callBack, Context context, Activity activity, boolean autoLogin) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.context = context;
        this.activity = activity;
        this.autoLogin = autoLogin;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // After 1000 ms the dialog becomes type 8 with the network message. After another 1000 ms
        // it is dismissed and listener.onFailure runs, about 2000 ms in all.
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, dialog, 8, null, "网络状态不佳，请重新尝试", null, 1000, new NetworkFailCallBack(CheckCacheKeyResponseHandler.this, callBack));
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        CacheKey cacheKey = JsonUtil.getObject(info.result, CacheKey.class);

        // An unparsable body gives a null object, so resultCode is null and falls into the else
        // branch. Only this exact code counts as success.
        String resultCode = cacheKey == null ? null : cacheKey.getStatusCode();
        if ("10000000".equals(resultCode)) {
            callBack.onSucceed();
        } else {
            // Confirm leads to ReLoginAlertCallBack.onFinish for automatic re-login, and cancel
            // leads to onCancel for the login screen.
            AlertDialogUtil.progressAlertDialogChangeType(dialog, 3, null, "登录已过期,请重新登录!", "自动登录", "重新登录", new ReLoginAlertCallBack(CheckCacheKeyResponseHandler.this, context, dialog, activity, autoLogin, callBack));
        }
    }
}
