/*
 * First registration step: it collects a phone number, an SMS verification code and a password,
 * and posts them to the account-registration endpoint. A tap on the send-code button checks the
 * phone number, then opens a verification-code dialog whose request URL carries that number.
 * startCountdown is the second half of that flow: it takes the code entered in the dialog and
 * sends the SMS. A tap on next runs field checks in a fixed order and then POSTs the form. The
 * HTTP client is built in onCreate, and the views, the host activity and the listeners are wired
 * in onCreateView.
 */
package com.weltavel.huanxinji.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.RegisterActivity;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.ValidationUtils;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.VerificationCodeDialogUtils;
import com.weltavel.huanxinji.view.ClearEditText;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Register1Fragment extends Fragment implements View.OnClickListener {

    @ViewInject(R.id.et_register1_phoneNumber)
    private ClearEditText phoneEditText;
    @ViewInject(R.id.et_register1_yzm)
    private EditText codeEditText;
    @ViewInject(R.id.et_register1_pwd)
    private ClearEditText passwordEditText;
    @ViewInject(R.id.btn_register1_yzm)
    Button sendCodeButton;
    @ViewInject(R.id.cb_register1_protocol)
    private CheckBox protocolCheckBox;
    @ViewInject(R.id.tv_register1_protocol)
    private TextView protocolTextView;
    @ViewInject(R.id.btn_register1_next)
    private Button nextButton;
    /**
     * Set in bindActivity by casting the host. It stays null until onCreateView has run, and every
     * click path dereferences it.
     */
    RegisterActivity activity;

    com.weltavel.huanxinji.view.VerificationCodeDialog verificationCodeDialog;

    /**
     * Not created here: it is the host activity's dialog, so showing it here and closing it in a
     * callback act on the same instance the activity holds.
     */
    LoadingDialog progressDialog;

    private HttpUtils httpClient;

    /**
     * 绑定活动
     */
    private void bindActivity() {
        // The cast throws ClassCastException if this fragment is placed in any activity other than
        // RegisterActivity.
        activity = (RegisterActivity) getActivity();
        progressDialog = activity.progressDialog;
    }

    private void initData() {

    }

    /**
     * 设置监听
     */
    private void setListeners() {
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        protocolTextView.setOnClickListener(this);
    }

    private void showProtocol() {

    }

    /**
     * 获取图验证码
     */
    private void requestVerificationCode() {
        // Only a number that passes isPhoneNumber reaches the URL. The same trimmed text is read
        // again below, so a failed check never opens the dialog.
        if (ValidationUtils.isPhoneNumber(phoneEditText.getText().toString()
                .trim())) {
            String url = "http://api.service.example/API/Message/GetVerificationCode?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY"
                    + "&mobile=" + phoneEditText.getText().toString().trim();
            // The dialog is kept in a field, and its callback receives this fragment so it can
            // call back into it.
            verificationCodeDialog = VerificationCodeDialogUtils.showVerificationCodeDialog(activity, url,new VerificationDialogCallback(
                    this));
        } else {
            DialogUtils.alertDialog(activity, 8, "请输入正确的手机号", 1000L);
        }
    }

    // 开启倒计时
    int countdownSeconds;

    /**
     * The phone number is checked again here because the field may have been edited while the
     * dialog was open. The button is disabled before the send, so a second tap cannot start
     * another send meanwhile.
     */
    final void startCountdown(String verificationCode) {
        if (ValidationUtils.isPhoneNumber(phoneEditText.getText().toString()
                .trim())) {
            countdownSeconds = 60;// 手机验证码间隔发送时间
            sendCodeButton.setEnabled(false);// 设置获取验证码按钮为不可用
            ApiRequest.sendMessage(
                    phoneEditText.getText().toString().trim(),verificationCode);
            // The callback receives this fragment so the result of the send can be routed back
            // here.
            new ApiRequest(new SendMessageCallback(this));

        } else {
            DialogUtils.alertDialog(getActivity(), 8, "请输入正确的手机号", 1000L);
        }

    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        // The checks run in a fixed order: phone, code, password, protocol box. Only the first
        // failure is reported. For example, with a phone filled in and an empty code, only
        // "验证码不能为空" is shown and no request is made. The phone is only checked for emptiness here,
        // not format.
        if (!TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            if (!TextUtils.isEmpty(codeEditText.getText().toString().trim())) {
                if (!TextUtils.isEmpty(passwordEditText.getText().toString()
                        .trim())) {
                    if (protocolCheckBox.isChecked()) {
                        // The progress dialog is shown before the request starts, and closing it
                        // is left to RegisterRequestCallback.
                        DialogUtils.progressAlertDialog(progressDialog);
                        // The mobile number and the code are URL-encoded into the query string,
                        // while the password goes in the POST body instead of the URL.
                        String url = "https://api.service.example/api/Account/AppRegister?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY"
                                + "&mobile="
                                + Uri.encode(phoneEditText.getText().toString().trim())
                                + "&verificationcode="
                                + Uri.encode(codeEditText.getText()
                                .toString().trim());
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("password", passwordEditText.getText().toString().trim());
                        httpClient.send(HttpMethod.POST, url, params,
                                new RegisterRequestCallback(this));
                    } else {
                        DialogUtils.alertDialog(getActivity(), 8, "请查看并勾选注册协议", 1000L);
                    }
                } else {
                    DialogUtils.alertDialog(getActivity(), 8, "密码不能为空", 1000L);
                }
            } else {
                DialogUtils.alertDialog(getActivity(), 8, "验证码不能为空", 1000L);
            }
        } else {
            DialogUtils.alertDialog(getActivity(), 8, "手机号不能为空", 1000L);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register1_yzm: {
                requestVerificationCode();
                break;
            }
            case R.id.tv_register1_protocol: {
                showProtocol();
                break;
            }
            case R.id.btn_register1_next: {
                submitRegister();
                break;
            }
            default: {
                break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate, which runs before onCreateView attaches the next-button listener, so
        // submitRegister never sees a null client. It uses 5000 ms connect and socket timeouts and
        // one retry.
        httpClient = new HttpUtils();
        httpClient.configTimeout(5000);
        httpClient.configSoTimeout(5000);
        httpClient.configRequestRetryCount(1);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null root means the layout's root layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_register1, null);
        // Injection must come first: bindActivity and setListeners dereference the injected
        // fields, and listeners are attached only after activity and progressDialog are set.
        ViewUtils.inject(this, view);
        bindActivity();
        initData();
        setListeners();
        return view;

    }

}
