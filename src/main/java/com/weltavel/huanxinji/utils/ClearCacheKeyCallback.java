/*
 * Logs the result of the ClearCacheKey request under the "main" tag. No listener is notified, so
 * callers never learn whether clearing worked.
 */
package com.weltavel.huanxinji.utils;

import android.util.Log;

import com.weltavel.huanxinji.bean.CacheKey;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ClearCacheKeyCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        Log.i("main", "系统繁忙");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        CacheKey cacheKey = JsonUtil.getObject(info.result, CacheKey.class);
        if (cacheKey != null && "10000000".equals(cacheKey.getStatusCode())) {
            Log.i("main", "cacheKey清除成功");
        } else {
            // On any other status, both the raw body and the parsed object (printed as "null" if
            // parsing failed) are logged.
            Log.i("main", info.result);
            Log.i("main", cacheKey + "");
        }
    }
}
