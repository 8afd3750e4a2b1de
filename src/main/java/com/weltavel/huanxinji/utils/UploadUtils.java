/*
 * Sends a multipart POST with the cache key and the file at path to the full url given, and hands
 * the reply to the caller's callback.
 */
package com.weltavel.huanxinji.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class UploadUtils {
    // 上传图片，服务器返回图片路径
    public static void uploadFile(String path, String cacheKey, String url, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("CacheKey", cacheKey);
        params.addBodyParameter("file", new File(path));
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }
}
