/*
 * Handles the reply to submitting the basic registration details. Both outcomes are posted to the
 * UI thread before the dialog is touched. A reply is accepted only when its result flag and code
 * match ApiRequest's success constants; then the registration activity moves to its next step.
 * Otherwise the reply's data text is shown.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息已提交: 进入第三步
 */
class Register2SubmitCallback implements HxjApiListener {
    private final Register2Fragment fragment;

    Register2SubmitCallback(Register2Fragment fragment) {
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
                    if (ApiRequest.DEFAULT_SUCCESS == json.getBoolean(ApiRequest.DEFAULT_RESULT)
                            && ApiRequest.DEFAULT_SUCCESS_CODE == json.getInt(ApiRequest.DEFAULT_CODE)) {
                        fragment.activity.nextStep();
                    } else {
                        // The server's data field is used as the error message; optString gives
                        // empty text when it is missing.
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
}
