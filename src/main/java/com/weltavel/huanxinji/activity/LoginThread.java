/*
 * Background thread for login. It reads the current text of the activity's user-name and password
 * fields and passes them, with the activity, to NetApi.checkLoginIn. It then constructs a NetApi
 * holding a LoginResultCallback for this thread.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.NetApi;

/**
 * 描述: 登录线程
 */
class LoginThread extends Thread{

    final LoginActivity activity;

    public LoginThread(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        NetApi.checkLoginIn( "https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", activity.userNameEdit.getText().toString(), activity.passwordEdit.getText().toString(),activity);
        new NetApi(new LoginResultCallback(this));
    }
}
