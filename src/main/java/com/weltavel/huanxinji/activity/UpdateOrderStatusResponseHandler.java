/*
 * Finishes a status update. When the response parses with status code "10000000", it builds a
 * fresh request with the current cache key and the order id and asks the activity to reload the
 * order through loadWithCacheCheck, passing on the success message and dialog. Any other body, or
 * an HTTP failure, ends in an auto-closing message and no reload happens.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 描述: 修改订单状态回调处理
 */
class UpdateOrderStatusResponseHandler extends RequestCallBack<String> {

    final UpdateOrderStatusCallback parent;

    private final String                    message;

    private final SweetAlertDialog          dialog;

    UpdateOrderStatusResponseHandler(UpdateOrderStatusCallback parent, String message, SweetAlertDialog dialog) {

        this.parent = parent;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpException e, String s) {

        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500, this.dialog, 7, "网络繁忙~", null, null, 1000, null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ResponseInfoData info = JsonUtil.getObject(responseInfo.result, ResponseInfoData.class);
        if (info != null && "10000000".equals(info.getStatusCode())) {
            // A new parameter set is needed because the reload sends only CacheKey and OrderID,
            // not the status or order number. The cache key is read again at this point.
            RequestParams params = new RequestParams();
            params.addBodyParameter("CacheKey", HuanXinJiApplication.cacheKey);
            params.addBodyParameter("OrderID", String.valueOf(this.parent.activity.order.getID()));
            this.parent.activity.loadWithCacheCheck(params, message, this.dialog);
        } else {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500, this.dialog, 7, "提交失败~", null, null, 1000, null);
        }
    }
}
