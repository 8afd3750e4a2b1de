/*
 * Reloads an order's detail after the cache-key check. On success it POSTs the caller's parameters
 * to the order-detail endpoint and hands the dialog and message to OrderDetailResponseHandler. On
 * failure it only shows the activity's reload layout and leaves the dialog alone.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.http.RequestParams;

/**
 * 描述: 加载订单结果回调
 */
class OrderDetailLoader implements CacheKeyResultListener {

    final OrderInfoActivity activity;

    private final RequestParams params;

    private final SweetAlertDialog dialog;
    /**
     * Success text that the response handler shows once the detail has loaded.
     */
    private final String    message;

    OrderDetailLoader(OrderInfoActivity activity, RequestParams params, SweetAlertDialog dialog, String message) {

        this.activity = activity;
        this.params = params;
        this.dialog = dialog;
        this.message = message;
    }


    @Override
    public void onSucceed() {
        activity.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, "http://api.service.example/API/Order/GetOrderDetailByOrderNO?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", params, new OrderDetailResponseHandler(this, this.dialog, this.message));
    }


    @Override
    public void onFailure() {
        activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
