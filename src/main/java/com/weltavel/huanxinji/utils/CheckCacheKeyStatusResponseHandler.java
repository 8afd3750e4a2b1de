/*
 * Reports a cache-key check to the static NetApi.cacheKeyCallBack as a number: 3 when the request
 * fails, 2 when the parsed StatusCode matches the success text, and 1 for any other or unparsable
 * reply.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.CacheKey;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CheckCacheKeyStatusResponseHandler extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        NetApi.cacheKeyCallBack.getCaCheKeyCallBack(3);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        CacheKey cacheKey = JsonUtil.getObject(info.result, CacheKey.class);
        if (cacheKey != null && "10000000".equals(cacheKey.getStatusCode())) {
            NetApi.cacheKeyCallBack.getCaCheKeyCallBack(2);
        } else {
            NetApi.cacheKeyCallBack.getCaCheKeyCallBack(1);
        }
    }
}
