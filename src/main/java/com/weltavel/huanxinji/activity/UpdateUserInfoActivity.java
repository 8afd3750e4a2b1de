/*
 * Edits the one user-profile field chosen by the caller's updateUserInfo_type extra: 0 for real
 * name, 1 for e-mail, 2 for phone number and 3 for password. onCreate reads the user id, cache key
 * and display texts from the extras and adapts the input box to the type. It then binds the
 * listeners and runs a keyboard task after 500 ms. Submitting creates a progress dialog and runs a
 * cache-key check with UpdateUserInfoSucceedCallback. submitInfo takes such a dialog, checks the
 * trimmed input, closes the dialog on each local failure, and posts valid input with
 * UpdateUserInfoResponse handling the reply.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.utils.ValidationUtils;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * 更新用户信息Activity
 */
public class UpdateUserInfoActivity extends BaseActivity implements OnClickListener
{
	// 布局管理器声明
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout titleLeftLayout;										// 标题栏左边的布局管理器
	
	// 标题栏所有控件
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;													// 标题栏左边返回按钮
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon; 												// 标题栏左边的首页按钮
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;													// 标题栏的标题
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon; 												// 标题栏的头像
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;												// 标题栏的搜索输入框
	
	@ViewInject(R.id.et_updateUserInfo_info)
	EditText infoEdit;															// 要修改的信息输入框
	@ViewInject(R.id.tv_updateUserInfo_tips)
	private TextView tipsText;													// 填写提示文本
	@ViewInject(R.id.btn_updateUserInfo_submit)
	Button submitButton;														// 信息修改提交按钮
	
	// 网络访问
	private HttpUtils apiClient;															
	
	// 用户信息
	private int userId; 														// 用户ID
	private String cacheKey;													// 缓存Key
	
	// 变量
	int updateType;																// 更新信息类型
	private String infoTitle;													// 要修改的信息
	private String infoHint;													// 输入框提示信息
	private String infoTips;
	/**
	 * Holds the trimmed input from the latest submitInfo call and is overwritten on each submit.
	 */
	String value;																// 信息值
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() 
	{
		// 左边按钮设置
		homeIcon.setVisibility(View.GONE);				// 首页按钮设置为不可见
		backIcon.setVisibility(View.VISIBLE);			// 返回按钮设置为可见
		// 标题栏中间部分设置
		searchEdit.setVisibility(View.GONE);			// 搜索输入框设置为不可见
		titleText.setVisibility(View.VISIBLE);			// 标题设置为可见
		// 右边头像设置
		headIcon.setVisibility(View.GONE);				// 头像设置为不可见
	}

	/**
	 * 设置布局文件
	 */
	@Override
	public void setRootView() 
	{
		setContentView(R.layout.updateuserinfo_activity);	// 设置Activity布局文件
		ViewUtils.inject(this);								// 注入View和事件
		// apiClient is created here, so submitInfo depends on setRootView having run.
		apiClient = new HttpUtils();
	}
	
	/**
	 * 提交修改信息
	 */
	final void submitInfo(final SweetAlertDialog dialog)
	{
		// userID and cacheKey come from initData's extras and are sent with every update.
		RequestParams params = new RequestParams();											// RequestParams对象
		params.addBodyParameter("userID", String.valueOf(userId));							// 添加用户ID
		params.addBodyParameter("cacheKey", cacheKey);
		// Trimming first means input made only of spaces counts as empty and takes the else
		// branch.
		value = infoEdit.getText().toString().trim();										// 获取要修改的信息
		if (!TextUtils.isEmpty(value))														// 如果信息不为空
		{
			switch (updateType) 
			{
			case 0: params.addBodyParameter("realName", value);								// 更改的是真实姓名
				break;
			case 1:	
					if (ValidationUtils.isEmail(value))										// 更改的是E-Mail地址
					{
						params.addBodyParameter("email", value);
					}
					else
					{
						// The progress dialog is dismissed before the alert, and returning here
						// means no request is sent.
						dialog.dismiss();
						AlertDialogUtil.alertDialog(this, 8, "邮箱格式不正确!",1000);	// 弹出警告提示对话框
						return;
					}
				break;
			case 2:																			// 更改的是手机号码		
				if (ValidationUtils.isPhoneNumber(value))
				{
					params.addBodyParameter("telephone", value);
				}
				else
				{
					dialog.dismiss();
					AlertDialogUtil.alertDialog(this, 8, "手机号码格式不正确!",1000);	// 弹出警告提示对话框
					return;
				}
				break;
			case 3:
				params.addBodyParameter("passWord", value);									// 更改的是密码
				break;
			// Any other type adds no field, so the request carries only userID and cacheKey.
			default:
				break;
			}
			
			// 修改信息接口
			apiClient.send(HttpMethod.POST, "https://api.service.example/API/Account/UpdateUserInfo?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", params, new UpdateUserInfoResponse(this,dialog));
			
		}
		else 
		{
			dialog.dismiss();
			// Empty input sends nothing, and the progress dialog is closed before the warning
			// appears.
			AlertDialogUtil.alertDialog(this, 7, "请输入要修改的信息！", 1000, infoEdit);			// 弹出警告提示对话框
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initData()
	{
		Bundle extras = getIntent().getExtras();										// 获取Intent的附加数据
		if (extras != null)																// 如果附加数据不为空
		{
			userId = extras.getInt("userID");											// 获取用户ID
			cacheKey = extras.getString("cacheKey");									// 获取缓存Key
			// getInt returns 0 when the key is missing, so an absent type falls into the real-name
			// case in submitInfo.
			updateType = extras.getInt("updateUserInfo_type");							// 获取编辑更新类型
			infoTitle = extras.getString("updateUserInfo_title");						// 获取标题
			infoHint = extras.getString("updateUserInfo_hint");							// 获取友情提示
			infoTips = extras.getString("updateUserInfo_tips");							// 获取填写提示
			
			titleText.setText(infoTitle);												// 设置标题
			infoEdit.setHint(infoHint);													// 设置友情提示
			tipsText.setText(infoTips);													// 设置填写提示
			
			// Example: type 2 switches to phone input and caps entry at 11 characters, while types
			// 0 and 3 keep the layout's input type.
			switch (updateType)															// 根据更新信息内容类型设置输入框类型
			{
			case 1:	infoEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);										// 输入邮箱地址
				break;
			// setFilters replaces any earlier filters with the 11-character cap.
			case 2: infoEdit.setInputType(InputType.TYPE_CLASS_PHONE);											// 输入手机号码
					infoEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });
				break;
			}
		}
		else																			// 如果Intent的附加数据为空
		{
		    // finish() does not end onCreate, so bindListeners and focusInput still run after
		    // this.
		    finish();																	// 返回上页
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		titleLeftLayout.setOnClickListener(this);											// 为标题栏左按钮绑定监听器
		submitButton.setOnClickListener(this);												// 为提交按钮绑定监听器
		//监听信息输入框变化
		infoEdit.addTextChangedListener(new InfoTextWatcher(this));
	}
	
	/**
	 * 设置焦点，弹出输入键盘
	 */
	private void focusInput()
	{
		infoEdit.setFocusableInTouchMode(true);												// 设置编辑框为焦点编辑模式
		infoEdit.requestFocus();															// 设置当前触点获得焦点
		// Focus is requested before the 500 ms timer starts, so infoEdit is already focused when
		// the task runs on the Timer's background thread.
		new Timer().schedule(new UpdateUserInfoShowKeyboardTask(this), 500);
	}
	
	/**
	 * 监听点击事件
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
			case R.id.rl_titlebar_left: finish();											// 如果标题栏左侧按钮被点击
				break;
			case R.id.btn_updateUserInfo_submit:											// 如果更新提交按钮被点击
				// The dialog is created before the cache-key check and is the same object handed
				// to UpdateUserInfoSucceedCallback, so later steps can dismiss it.
				SweetAlertDialog dialog = AlertDialogUtil.progressAlertDialog(this);
				CacheKeyUtil.CheckCacheKey(this, dialog, new UpdateUserInfoSucceedCallback(this, dialog), false);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// 将当前Activity添加到容器中
		HuanXinJiApplication.addActivity(this);
		
		// 初始化标题栏
		initTitleBar();
		
		// 初始化数据方法
		initData();
		
		// 绑定监听器
		bindListeners();
		
		// 设置输入焦点，弹出输入键盘
		focusInput();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// 将当前Activity从容器中删除
		HuanXinJiApplication.removeActivity(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	    // Umeng page tracking pairs this report with the onPause report below.
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	    MobclickAgent.onPause(this);
	}
}
