/*
 * Handles the reply to the ID photo submission. On the UI thread it first closes the fragment's
 * progress dialog. It then either shows a success dialog whose completion finishes the activity,
 * or shows the server's message. Network errors and unparsable replies both end in the shared
 * server-error dialog.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.FinishCallBack;
import com.weltavel.huanxinji.utils.HxjApiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证照片已提交: 提示等待审核后关闭注册
 */
class Register3SubmitCallback implements HxjApiListener, FinishCallBack {
    private final Register3Fragment fragment;

    Register3SubmitCallback(Register3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(final String result) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(result);
                    // Result must be true and StatusCode must equal the success code; a missing
                    // key throws and lands in the catch below.
                    if (ApiRequest.DEFAULT_SUCCESS == json.getBoolean(ApiRequest.DEFAULT_RESULT)
                            && ApiRequest.DEFAULT_SUCCESS_CODE == json.getInt(ApiRequest.DEFAULT_CODE)) {
                        // Passing this as the FinishCallBack makes onFinish run once the dialog is
                        // done, which closes the registration activity.
                        DialogUtils.alertDialog(fragment.getActivity(), 6, "提交成功，请等待审核", 1000L, Register3SubmitCallback.this);
                    } else {
                        DialogUtils.alertDialog(fragment.getActivity(), 8, json.optString(ApiRequest.DEFAULT_DATA), 1000L);
                    }
                } catch (JSONException e) {
                    ApiRequest.getServerError(fragment.getActivity());
                }
            }
        });
    }

    @Override
    public void error(String errorInfo) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.progressDialog.dismiss();
                ApiRequest.getServerError(fragment.getActivity());
            }
        });
    }

    @Override
    public void onFinish() {
        fragment.activity.finish();
    }
}
