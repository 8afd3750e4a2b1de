/*
 * Routes WelcomeActivity's startup decision by message code. Code 1 opens the login screen and
 * code 3 opens the intro screen, each closing the welcome screen. Code 2 signs in with the saved
 * user name and password and leaves WelcomeLoginCallback to act on the result. Other codes are
 * ignored.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.weltavel.huanxinji.utils.NetApi;

class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			// 切换Activity
			activity.startActivity(loginIntent);
			// 关闭WelcomeActivity
			activity.finish();
			break;
		case 2:
			NetApi.checkLoginIn(
					"https://api.recycle.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY",
					activity.userName, activity.password, activity);
			new NetApi(new WelcomeLoginCallback(this));
			break;
		case 3:
			Intent introIntent = new Intent(activity, IntroActivity.class);
			// 切换Activity
			activity.startActivity(introIntent);
			// 关闭WelcomeActivity
			activity.finish();
			break;

		}
	}

}
