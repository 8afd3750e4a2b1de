/*
 * Acts on the welcome screen's sign-in result. Each of the two failure strings that come back in
 * place of a key shows its own toast and leaves the user on the welcome screen. Any other string
 * is stored as the application-wide cache key before the main screen opens and the welcome screen
 * closes.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.LoginCacheKeyCallBack;

class WelcomeLoginCallback implements LoginCacheKeyCallBack {

	final WelcomeHandler parent;

	WelcomeLoginCallback(WelcomeHandler parent) {
		this.parent = parent;
	}

	@Override
	public void getCaCheKey(String cacheKey) {
		if (cacheKey.equals("登录失败111")) {
			// 登陆失败
			Toast.makeText(parent.activity, "登录失败,请检查网络", Toast.LENGTH_SHORT)
					.show();
		} else if (cacheKey.equals("登录失败222")) {
			// 登陆失败
			Toast.makeText(parent.activity, "登录失败,用户名或密码错误",
					Toast.LENGTH_SHORT).show();
		} else {

			Intent intent = new Intent(parent.activity, MainActivity.class);
			HuanXinJiApplication.cacheKey = cacheKey;
			// 切换Activity
			parent.activity.startActivity(intent);
			// 关闭WelcomeActivity
			parent.activity.finish();
		}
	}
}
