package com.weltavel.huanxinji.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ApiRequestCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        ApiRequest.listener.error(s);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ApiRequest.listener.success(info.result);
    }
}
