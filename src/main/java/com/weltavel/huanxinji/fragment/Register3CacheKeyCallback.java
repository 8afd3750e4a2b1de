/*
 * Continues step three of registration once the cache key check passes. It uploads the ID card
 * photo at idCardPath to the shared upload endpoint, stores the returned address in photoPath and
 * sends message 0 to the fragment's handler. Every failure dismisses the progress dialog and shows
 * a message.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.CacheKeyCheckListener;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.utils.UploadUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Key有效: 上传身份证照片, 记下服务器返回的地址后提交
 */
class Register3CacheKeyCallback extends RequestCallBack<String> implements CacheKeyCheckListener {
    private final Register3Fragment fragment;

    Register3CacheKeyCallback(Register3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed() {
        // The upload runs without checking the path, so idCardPath is expected to be set before
        // the key check starts.
        UploadUtils.uploadFile(fragment.idCardPath, HuanXinJiApplication.cacheKey, Register2CacheKeyCallback.UPLOAD_URL, this);
    }

    @Override
    public void onError() {
        fragment.progressDialog.dismiss();
        DialogUtils.alertDialog(fragment.getActivity(), 8, "登录信息失效", 1000L);
    }

    @Override
    public void onFailure() {
        fragment.progressDialog.dismiss();
        ApiRequest.getServerError(fragment.getActivity());
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ResponseInfoData data = JsonUtil.getObject(info.result, ResponseInfoData.class);
        // An unparsable reply, or any status other than "10000000", goes through the HTTP failure
        // path below.
        if (data != null && "10000000".equals(data.getStatusCode())) {
            fragment.photoPath = data.getData();
            // photoPath now holds the server's address; message 0 passes control to the fragment's
            // handler.
            fragment.handler.sendEmptyMessage(0);
        } else {
            onFailure(null, null);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.progressDialog.dismiss();
        DialogUtils.alertDialog(fragment.getActivity(), 8, "图片上传失败", 1000L);
    }
}
