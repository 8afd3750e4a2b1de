/*
 * Sends a GET to the cache key check endpoint with the application's current cacheKey appended to
 * the query string. The two overloads differ only in who handles the reply.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class CacheKeyUtil {
    /**
     * Dialog-driven variant: CheckCacheKeyResponseHandler may restyle dialog and start re-login.
     * isAuto decides whether listener.onSucceed follows a successful re-login.
     */
    public static void CheckCacheKey(Context context, SweetAlertDialog dialog, CacheKeyResultListener listener, boolean isAuto) {
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        // context must be an Activity, or this cast throws before any request is sent.
        final Activity activity = (Activity) context;
        // cacheKey is read at call time; a null value is appended as the text null.
        String netUrl = "https://api.service.example/API/Account/CheckCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&cacheKey=" + HuanXinJiApplication.cacheKey;
        httpUtils.send(HttpRequest.HttpMethod.GET, netUrl, params, new CheckCacheKeyResponseHandler(dialog, listener, context, activity, isAuto));
    }

    /**
     * Variant with no dialog; CacheKeyCheckResponseHandler reports to the three-way listener.
     */
    public static void CheckCacheKey(CacheKeyCheckListener listener) {
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        String netUrl = "https://api.service.example/API/Account/CheckCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&cacheKey=" + HuanXinJiApplication.cacheKey;
        httpUtils.send(HttpRequest.HttpMethod.GET, netUrl, params, new CacheKeyCheckResponseHandler(listener));
    }
}
