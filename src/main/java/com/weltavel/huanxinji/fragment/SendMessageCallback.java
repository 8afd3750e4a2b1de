/*
 * Handles the SMS-code request. A success reply starts a once-per-second countdown on the
 * fragment's send button, and anything else re-enables the button and shows an error. The same
 * object is the Runnable posted back to the button each second, and it decrements the fragment's
 * countdownSeconds in place.
 */
package com.weltavel.huanxinji.fragment;

import android.widget.Button;

import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信验证码已发送: 按钮每秒显示剩余秒数, 到0后可重新获取; 失败时恢复按钮并提示
 */
class SendMessageCallback implements HxjApiListener, Runnable {
    private final Register1Fragment fragment;

    SendMessageCallback(Register1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(final String result) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(result);
                    if (ApiRequest.DEFAULT_SUCCESS == json.getBoolean(ApiRequest.DEFAULT_RESULT)
                            && ApiRequest.DEFAULT_SUCCESS_CODE == json.getInt(ApiRequest.DEFAULT_CODE)) {
                        // Starts the countdown and returns early, so the button stays disabled
                        // until the count reaches zero.
                        SendMessageCallback.this.run();
                        return;
                    }
                    DialogUtils.alertDialog(fragment.getActivity(), 8, json.optString(ApiRequest.DEFAULT_DATA), 1000L);
                } catch (JSONException e) {
                    ApiRequest.getServerError(fragment.getActivity());
                }
                // Reached after a rejected or unparsable reply, so the user can ask again.
                fragment.sendCodeButton.setEnabled(true);
            }
        });
    }

    @Override
    public void error(String errorInfo) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.sendCodeButton.setEnabled(true);
                ApiRequest.getServerError(fragment.getActivity());
            }
        });
    }

    @Override
    public void run() {
        Button button = fragment.sendCodeButton;
        if (fragment.countdownSeconds > 0) {
            // Post-decrement shows the current value first. Starting from 3, the label reads 3, 2,
            // 1 a second apart, and the next run finds 0 and restores the button.
            button.setText(fragment.countdownSeconds-- + "秒后重发");
            button.postDelayed(this, 1000);
        } else {
            button.setText("获取验证码");
            button.setEnabled(true);
        }
    }
}
