package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class ApiRequest {
    public static final String DEFAULT_RESULT = "Result";
    public static final String DEFAULT_CODE = "StatusCode";
    public static final String DEFAULT_DATA = "Data";
    public static final boolean DEFAULT_SUCCESS = true;
    public static final int DEFAULT_SUCCESS_CODE = 10000000;
    private static final String HOST = "http://api.app.example";
    static HxjApiListener listener;

    public ApiRequest(HxjApiListener listener) {
        ApiRequest.listener = listener;
    }

    private static void send(HttpRequest.HttpMethod method, String action, String query, RequestParams params) {
        String url = HOST + "/API/" + action + "?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY" + query;
        new HttpUtils().send(method, url, params, new ApiRequestCallback());
    }

    //验证Key是否过期
    public static void CheckCacheKey(String cacheKey, Context context) {
        send(HttpRequest.HttpMethod.GET, "Account/CheckCacheKey", "&cacheKey=" + cacheKey, new RequestParams());
    }

    public static String getApiUrl(String path) {
        return HOST + path;
    }

    public static void getServerError(Activity activity) {
        DialogUtils.alertDialog(activity, 8, "无法连接到服务器", 1000L);
    }

    public static void GetAllNotice(int pageSize, int pageIndex) {
        send(HttpRequest.HttpMethod.GET, "Notice/GetAllNotice", "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new RequestParams());
    }

    public static void GetNoticeInfo(int noticeId) {
        send(HttpRequest.HttpMethod.GET, "Notice/GetNoticeInfo", "&noticeId=" + noticeId, new RequestParams());
    }

    public static void SubmitFeedback(String cacheKey, String type, String content) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("CacheKey", cacheKey);
        params.addBodyParameter("Type", type);
        params.addBodyParameter("Content", content);
        send(HttpRequest.HttpMethod.POST, "Feedback/SubmitFeedback", "", params);
    }
}
