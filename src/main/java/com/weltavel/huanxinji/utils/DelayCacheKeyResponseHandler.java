/*
 * Reports a cache-key delay request to NetApi.delayCacheKeyCallBack as a boolean. It gives true
 * only when the parsed StatusCode is the success text, and false on network failure or any other
 * reply.
 */
package com.weltavel.huanxinji.utils;

import android.util.Log;

import com.weltavel.huanxinji.bean.DelayCaCheKey;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DelayCacheKeyResponseHandler extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        Log.i("main", "系统繁忙");
        NetApi.delayCacheKeyCallBack.getDelayCaCheKeyCallBack(false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        DelayCaCheKey delayCaCheKey = JsonUtil.getObject(info.result, DelayCaCheKey.class);
        if (delayCaCheKey != null && "10000000".equals(delayCaCheKey.getStatusCode())) {
            NetApi.delayCacheKeyCallBack.getDelayCaCheKeyCallBack(true);
        } else {
            NetApi.delayCacheKeyCallBack.getDelayCaCheKeyCallBack(false);
            // The raw body is logged after the callback, so rejected replies can be inspected in
            // the log.
            Log.i("main", info.result);
        }
    }
}
