/*
 * Handles the registration reply; every outcome first closes the progress dialog. A success status
 * stores the login key and store ID in application-wide fields and advances the activity. Any
 * other status shows the server's Data text, and a malformed reply shows a generic failure.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册结果: 成功时记下登录Key和门店ID, 进入第二步; 否则提示服务器给出的原因
 */
class RegisterRequestCallback extends RequestCallBack<String> {
    private final Register1Fragment fragment;

    RegisterRequestCallback(Register1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.progressDialog.dismiss();
        DialogUtils.alertDialog(fragment.getActivity(), 8, "注册失败，请检查网络!", 1000L);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        fragment.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(info.result);
            if ("10000000".equals(json.getString("StatusCode"))) {
                JSONObject data = json.getJSONObject("Data");
                // Both values are stored before nextStep, since later steps such as
                // ApiRequest.submitOrdingInfo read HuanXinJiApplication.cacheKey.
                HuanXinJiApplication.cacheKey = data.getString("CacheKey");
                HuanXinJiApplication.storeId = data.getString("StoreID");
                fragment.activity.nextStep();
            } else {
                DialogUtils.alertDialog(fragment.getActivity(), 8, json.optString("Data"), 1000L);
            }
        } catch (JSONException e) {
            // A reply without StatusCode, Data, CacheKey or StoreID throws and is reported here as
            // a plain registration failure.
            DialogUtils.alertDialog(fragment.getActivity(), 8, "注册失败", 1000L);
        }
    }
}
