/*
 * Per-request callback that forwards a reply to ApiRequest's shared listener only if its id still
 * equals ApiRequest.last. For example, if requests 5 and 6 are both pending, a late reply to 5 is
 * dropped.
 */
package com.weltavel.huanxinji.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ApiRequestCallback extends RequestCallBack<String> {
    private final int id;

    ApiRequestCallback(int id) {
        this.id = id;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (id == ApiRequest.last) {
            ApiRequest.listener.error(s);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (id == ApiRequest.last) {
            ApiRequest.listener.success(info.result);
        }
    }
}
