/*
 * Submits a new order once the cache-key check succeeds. onSucceed builds a POST form from the
 * values captured at construction, adds the activity's current equipment id and selected
 * attributes, and sends it to the add-order endpoint. The response goes to a CreateOrderCallback
 * that receives this object and the dialog. The captured strings are fixed when the object is
 * built, while equipmentId, attributesBuilder and the cache key are read only at send time.
 */
package com.weltavel.huanxinji.activity;

import android.util.Log;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.http.RequestParams;

/**
 * 描述: 创建订单成功后回调
 */
class AddOrderSubmitCallback implements CacheKeyResultListener {

    /**
     * Package-visible, unlike the other fields. It supplies the HTTP client, equipment id and
     * attribute builder when the request is built.
     */
    final AddOrderActivity activity;

    private final int    orderType;

    private final String userName;

    private final String imei;

    private final String networks;

    private final String mobile;

    private final String idCardNo;

    /**
     * Handed on unchanged to CreateOrderCallback along with this object.
     */
    private final SweetAlertDialog dialog;

    AddOrderSubmitCallback(AddOrderActivity activity,
                           int orderType,
                           String userName,
                           String imei,
                           String networks,
                           String mobile,
                           String idCardNo,
                           SweetAlertDialog dialog) {

        this.activity = activity;

        this.orderType = orderType;

        this.userName = userName;

        this.imei = imei;

        this.networks = networks;

        this.mobile = mobile;

        this.idCardNo = idCardNo;

        this.dialog = dialog;
    }


    @Override
    public void onSucceed() {
        RequestParams params = new RequestParams();

        // Every parameter is sent as text, so the int order type and equipment id go through
        // String.valueOf. CacheKey is read from the application's static field at call time rather
        // than captured in the constructor.
        params.addBodyParameter("CacheKey", HuanXinJiApplication.cacheKey);
        params.addBodyParameter("OrderType", String.valueOf(orderType));
        params.addBodyParameter("UserName", userName);
        params.addBodyParameter("EquipmentID", String.valueOf(activity.equipmentId));
        params.addBodyParameter("IMEI", imei);
        params.addBodyParameter("Networks", networks);
        params.addBodyParameter("Mobile", mobile);
        params.addBodyParameter("IDCardNo", idCardNo);
        params.addBodyParameter("SelectedAttributes", activity.attributesBuilder.toString());

        Log.i("OrderType", String.valueOf(orderType));
        Log.i("EquipmentID", String.valueOf(activity.equipmentId));
        Log.i("Networks", networks);
        Log.i("SelectedAttributes", activity.attributesBuilder.toString());
        activity.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, "http://api.service.example/API/Order/AddOrderByCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", params, new CreateOrderCallback(this, dialog));
    }


    @Override
    public void onFailure() {
    }
}
