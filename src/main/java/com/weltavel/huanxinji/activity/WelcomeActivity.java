/*
 * Shows a splash screen on start. onCreate starts WelcomeSplashThread. checkVersionAndLogin reads
 * the saved login settings and the saved version code, then posts one of three messages to
 * WelcomeHandler to choose the next step. The handler is built in a field initializer when the
 * activity is constructed, so it exists before onCreate starts the thread. The back key does
 * nothing on this screen.
 */
package com.weltavel.huanxinji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页
 */
@SuppressLint("HandlerLeak")
public class WelcomeActivity extends BaseActivity
{
	// 变量
	private boolean autoLogin;														// 自动登录开关
	String userName;																// 用户名
	String password;																// 密码
	
	private int savedVersionCode;
	
	/**
	 * 检测版本和登陆
	 */
	final void checkVersionAndLogin()
	{
		SharedPreferences userInfoSetting = getSharedPreferences("userInfo", Context.MODE_PRIVATE);	// 获取用户信息sharedPreferences
		SharedPreferences appSetting = getSharedPreferences("setting", Context.MODE_PRIVATE);			// 获取应用设置sharedPreferences
		autoLogin = userInfoSetting.getBoolean("isAutoLogin", false);				// 读取自动登录开关
		userName = userInfoSetting.getString("userName", null);						// 读取用户名
		password = userInfoSetting.getString("passWord", null);						// 读取密码
		// A missing versionCode reads as 0, so unless the current version code is also 0, a first
		// run posts message 3.
		savedVersionCode = appSetting.getInt("versionCode",0);						// 读取保存的程序版本号
		// 判断保存的版本号是否为当前版本
		if (savedVersionCode == AppUtils.getVersionCode(this) )							// 保存的版本号与当前程序版本号相同
		{
			// 检查自动登录开关和登录信息
			if (autoLogin && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) 	// 如果自动登录开关开启
			{
				// Message 2 needs the auto-login flag plus a non-empty saved user name and
				// password. If any one of the three is missing, message 1 is sent instead.
				handler.sendEmptyMessage(2);
			}
			else 																	// 如果自动登录开关未开启
			{
				handler.sendEmptyMessage(1);
			}
		}
		else 																		// 保存的版本号与当前程序版本号不相同
		{
			handler.sendEmptyMessage(3);
		}
	}
	
	//定义一个名字为handler的的消息处理Handler
	private Handler handler = new WelcomeHandler(this);
	
	
	/**
	 * 设置布局文件
	 */
	@Override
	public void setRootView() 
	{
		setContentView(R.layout.welcome_activity);									// 获取设置布局文件
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// 启动欢迎页线程
		new WelcomeSplashThread(this).start();
        
	}
	
	/**
	 * 禁用返回键
	 */
	@Override
	public void onBackPressed() 
	{
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	    MobclickAgent.onPause(this);
	}
}
