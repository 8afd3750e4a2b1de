/*
 * Shows the outcome of an order-creation request on the progress dialog passed in. A network
 * failure sends a network-error message to the auto-close dialog helper. A response body is parsed
 * as ResponseInfoData, and only one exact status code leads to parsing its data as an Order. That
 * order's number is then shown, with CreateOrderOpenCallback attached to the confirm button. Any
 * other status shows a creation-failed dialog.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 展示创建订单请求的结果
 */
class CreateOrderCallback extends RequestCallBack<String> {
    /**
     * Exposes the AddOrderSubmitCallback that started this request to callbacks created with this
     * instance.
     */
    final AddOrderSubmitCallback parent;
    private final SweetAlertDialog dialog;

    CreateOrderCallback(AddOrderSubmitCallback outer, SweetAlertDialog progressDialog) {
        parent = outer;
        dialog = progressDialog;
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        // 网络错误
        Long afterDismiss = 1000L;
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(afterDismiss, dialog, 7,
                null, "网络异常!", null, afterDismiss, null);
    }

    /**
     * 更换进度框显示
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ResponseInfoData responseData = JsonUtil.getObject(responseInfo.result,
                ResponseInfoData.class);
        // If the body parses to null, status stays null and the failure dialog shows instead of
        // the code crashing.
        String status = responseData == null ? null : responseData.getStatusCode();
        // The literal comes first, so a null status simply compares false.
        if ("10000000".equals(status)) {
            Order order = JsonUtil.getObject(responseData.getData(), Order.class);
            AlertDialogUtil.progressAlertDialogChangeType(dialog, 2, "订单创建成功!",
                    "订单编号：" + order.getOrderNO(), "确认",
                    new CreateOrderOpenCallback(this));
        } else {
            AlertDialogUtil.progressAlertDialogChangeType(dialog, 1, "订单创建失败!", "请联系客服400-000-0000", "确认");
        }

    }

}
