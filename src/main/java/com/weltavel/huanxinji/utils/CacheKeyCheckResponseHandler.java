/*
 * Reports a cache-key check through three listener calls: onFailure when the request fails,
 * onSucceed when the parsed StatusCode is the success text, and onError otherwise.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.CacheKey;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CacheKeyCheckResponseHandler extends RequestCallBack<String> {
    private final CacheKeyCheckListener callBack;

    CacheKeyCheckResponseHandler(CacheKeyCheckListener listener) {
        this.callBack = listener;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        callBack.onFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        CacheKey cacheKey = JsonUtil.getObject(info.result, CacheKey.class);
        // An unparsable body gives a null object, which falls into onError rather than throwing.
        String resultCode = cacheKey == null ? null : cacheKey.getStatusCode();
        if ("10000000".equals(resultCode)) {
            callBack.onSucceed();
        } else {
            callBack.onError();
        }
    }
}
