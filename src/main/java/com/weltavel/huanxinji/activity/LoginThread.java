package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.NetApi;

/**
 * 描述: 登录线程
 */
class LoginThread extends Thread{

    final LoginActivity activity;

    private LoginActivity loginActivity;

    public LoginThread(LoginActivity mainActivity,LoginActivity loginActivity){
        activity = mainActivity;
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {
        NetApi.checkLoginIn( "https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", activity.userNameEdit.getText().toString(), activity.passwordEdit.getText().toString(),activity);
        new NetApi(new LoginResultCallback(this));
    }
}
