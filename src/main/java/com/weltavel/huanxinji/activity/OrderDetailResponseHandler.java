/*
 * Applies a loaded order detail to OrderInfoActivity. On a parsed response with status code
 * "10000000" it stores the detail, copies its status into orderState, rebuilds the state list and
 * refreshes the first pager fragment, then closes the dialog with the caller's message. An HTTP
 * failure or any other body ends in an error message. Only an HTTP failure shows the reload layout
 * again.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.bean.OrderDetail;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.fragment.OrderInfoFragment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 描述: 加载订单结果回调处理
 */
class OrderDetailResponseHandler extends RequestCallBack<String> {

    final OrderDetailLoader loader;

    private final SweetAlertDialog dialog;

    private final String successMessage;

    OrderDetailResponseHandler(OrderDetailLoader loader, SweetAlertDialog dialog, String successMessage) {

        this.loader = loader;
        this.dialog = dialog;
        this.successMessage = successMessage;
    }


    @Override
    public void onFailure(HttpException e, String s) {
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, this.dialog, 8, null, "网络状态不佳，请重新尝试", null, 1000, null);
        loader.activity.reloadLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Hidden as soon as any HTTP response arrives, even if its body then turns out to be
        // unusable.
        loader.activity.reloadLayout.setVisibility(View.GONE);
        ResponseInfoData responseInfoData = JsonUtil.getObject(responseInfo.result, ResponseInfoData.class);
        if (responseInfoData != null && "10000000".equals(responseInfoData.getStatusCode())) {
            loader.activity.orderDetail = JsonUtil.getObject(responseInfoData.getData(), OrderDetail.class);
            // orderState now comes from the server, replacing any value set locally before the
            // request.
            loader.activity.orderState = loader.activity.orderDetail.getStatus();
            loader.activity.setOrderStateList();
            //更新订单信息界面
            ((OrderInfoFragment) loader.activity.pagerAdapter.getPage(0)).notifyOrderInfoDataChange();
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500, dialog, 6, null, successMessage, null, 1000, null);
        } else {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500, dialog, 7, null, "数据加载有误!", null, 1000, null);
        }
    }
}
