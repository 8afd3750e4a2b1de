/*
 * Sends a status update after the cache-key check. On success it POSTs the caller's parameters to
 * the update-status endpoint with UpdateOrderStatusResponseHandler, which reloads the order
 * afterwards. On failure the caller's dialog becomes an auto-closing message.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.http.RequestParams;

/**
 * 描述: 修改订单详情回调
 */
class UpdateOrderStatusCallback implements CacheKeyResultListener {

    final OrderInfoActivity activity;

    /**
     * Posted exactly as the caller built it; this class adds nothing to it.
     */
    private final RequestParams params;

    private final SweetAlertDialog dialog;

    private final String message;

    UpdateOrderStatusCallback(OrderInfoActivity activity, RequestParams params, SweetAlertDialog dialog, String message) {

        this.activity = activity;
        this.params = params;
        this.dialog = dialog;
        this.message = message;
    }


    @Override
    public void onSucceed() {
        activity.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, "http://api.service.example/API/Order/UpdateOrderStatusByCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", params, new UpdateOrderStatusResponseHandler(this, message, dialog));
    }


    @Override
    public void onFailure() {
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500, dialog, 7, "网络繁忙~", null, null, 1000, null);
    }
}
