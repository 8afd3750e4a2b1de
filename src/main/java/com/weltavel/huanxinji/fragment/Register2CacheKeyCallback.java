/*
 * Continues step two of registration once the cache key check passes. With no avatar chosen it
 * calls updateUserInfo at once. Otherwise it first uploads the file at userImagePath, and on
 * success puts the returned address into that field before calling updateUserInfo. Key errors,
 * check failures and upload failures each dismiss the progress dialog and show a message.
 */
package com.weltavel.huanxinji.fragment;

import android.text.TextUtils;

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
 * Key有效: 先上传头像(若已选), 用服务器返回的地址提交基本信息
 */
class Register2CacheKeyCallback extends RequestCallBack<String> implements CacheKeyCheckListener {
    /**
     * Upload endpoint, also used by Register3CacheKeyCallback.
     */
    static final String UPLOAD_URL = "http://api.upload.example/API/Img/imgUpload?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
    private final Register2Fragment fragment;

    Register2CacheKeyCallback(Register2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed() {
        // An empty path means no avatar was picked, so there is nothing to upload.
        if (TextUtils.isEmpty(fragment.userImagePath)) {
            fragment.updateUserInfo();
        } else {
            UploadUtils.uploadFile(fragment.userImagePath, HuanXinJiApplication.cacheKey, UPLOAD_URL, this);
        }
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
        // Only a parsed reply with status "10000000" counts as success; anything else goes through
        // the HTTP failure path below.
        if (data != null && "10000000".equals(data.getStatusCode())) {
            // From here on userImagePath holds the server's address rather than the local file
            // path.
            fragment.userImagePath = data.getData();
            fragment.updateUserInfo();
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
