/*
 * Shows the latest notice in a dialog when the reply's StatusCode equals the success code, its
 * Data parses to a notice, and the Activity is still open; failures show nothing.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weltavel.huanxinji.bean.TopNotice;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class TopNoticeCallback extends RequestCallBack<String> {
    private final Activity activity;

    TopNoticeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        try {
            JSONObject json = new JSONObject(info.result);
            // opt returns null for a missing Data, which String.valueOf turns into the text null
            // before parsing.
            TopNotice notice = JsonUtil.getObject(String.valueOf(json.opt(ApiRequest.DEFAULT_DATA)), TopNotice.class);
            // A missing StatusCode throws here and is only printed.
            if (json.getInt(ApiRequest.DEFAULT_CODE) == ApiRequest.DEFAULT_SUCCESS_CODE && notice != null && !activity.isFinishing()) {
                new SweetAlertDialog(activity, 0).setTitleText(notice.getTitle()).setContentText(notice.getZhaiyao()).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
