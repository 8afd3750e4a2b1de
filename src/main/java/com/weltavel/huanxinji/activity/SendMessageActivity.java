/*
 * Runs a message-entry dialog screen. onCreate registers the activity, reads the "url" and "title"
 * extras and shows the title, and binds the cancel and submit buttons. It then focuses the message
 * box, and a timer task runs after 300 ms to bring up the keyboard. Submit returns a non-empty
 * trimmed message with result code 99 and finishes at once. The cancel button and the back key
 * hide the keyboard, slide the main layout out over 300 ms and then finish through a timer task.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Set;
import java.util.Timer;

/**
 * 发送留言对话框
 */
public class SendMessageActivity extends BaseActivity implements OnClickListener
{
	/**
	 * Set in focusInput and used by cancel, so cancel must not run before focusInput has.
	 */
	InputMethodManager inputMethodManager;// 输入法管理器
	
	private String url;
	
	private String title;
	
	@ViewInject(R.id.ll_orderInfo_sendView_main)
	private LinearLayout mainLayout;				// 布局管理器
	
	@ViewInject(R.id.tv_orderInfo_sendView_title)
	private TextView titleText;							// 标题
	
	@ViewInject(R.id.btn_orderInfo_sendView_cancel)
	private RelativeLayout cancelButton;			// 取消按钮
	
	@ViewInject(R.id.btn_orderInfo_sendView_submit)
	private RelativeLayout submitButton;			// 提交按钮
	
	@ViewInject(R.id.et_orderInfo_sendView_message)
	EditText messageEdit;						// 留言输入框
	
	/**
	 * 分解参数
	 */
	private void readExtras()
	{
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			// Each extra is visited once. Keys other than url and title are copied into the local
			// params as string body parameters.
			Set<String> keys = extras.keySet();
			RequestParams params = new RequestParams();
			for (String key : keys) 
			{
				if (key.equals("url"))									// 如果键名是URL
				{
					url = extras.getString(key);						// 读取URL
				}
				else if (key.equals("title"))
				{
					title = extras.getString(key);
					// titleText is an injected view, so readExtras needs setRootView's
					// ViewUtils.inject to have run first.
					titleText.setText(title);
				}
				else
				{
					params.addBodyParameter(key, extras.getString(key));
				}
			}
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		cancelButton.setOnClickListener(this);				// 为取消按钮绑定监听器
		submitButton.setOnClickListener(this);				// 为提交按钮绑定监听器
	}
	
	/**
	 * 设置焦点，弹出输入键盘
	 */
	private void focusInput()
	{
		messageEdit.setFocusableInTouchMode(true);						// 设置编辑框为焦点编辑模式
		messageEdit.requestFocus();										// 设置当前触点获得焦点
		inputMethodManager = (InputMethodManager)messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);		// 初始化输入法管理器
		Timer timer = new Timer();
		// Timer runs the task on its own background thread after 300 ms, so the edit box is
		// focused before the task runs.
		timer.schedule(new SendMessageShowKeyboardTask(this), 300);
	}
	
	/**
	 * 取消方法
	 */
	public void cancel()
	{
		inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);// 隐藏输入键盘
		Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);// 从底部向下退出的动画
		outAnim.setDuration(300);									// 设置动画持续时间
		// Without fillAfter, the layout would spring back into view after sliding out and before
		// the finish task runs.
		outAnim.setFillAfter(true);									// 保持动画结束状态
		mainLayout.startAnimation(outAnim);							// 启动动画
		Timer timer = new Timer();
		// The 300 ms delay matches the animation's duration, so the slide-out completes before the
		// finish task runs.
		timer.schedule(new SendMessageFinishTask(this), 300);
	}
	
	/**
	 * 返回按钮被点击
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back runs the animated cancel instead of an instant finish. Other keys get default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			cancel();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 监听点击事件
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
			case R.id.btn_orderInfo_sendView_cancel:						// 取消按钮被点击
				cancel();
				break;
			case R.id.btn_orderInfo_sendView_submit:						// 提交按钮被点击
				submit();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 提交方法
	 */
	public void submit()
	{
		String message = messageEdit.getText().toString().trim();			// 读取输入字符串
		// Example: input made only of spaces trims to an empty string, so the toast shows and the
		// screen stays open.
		if (!TextUtils.isEmpty(message))
		{
			Intent intent = new Intent();
			intent.putExtra("message", message);
			// The caller must check for result code 99 and read the "message" extra. This path
			// finishes without the slide-out animation.
			setResult(99, intent);
			finish();
		}
		else 
		{
			Toast.makeText(this, "不知发送到哪里~", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// 将当前Activity添加到容器中
		HuanXinJiApplication.addActivity(this);
		//读取参数
		readExtras();
		// 绑定监听器
		bindListeners();
		// 设置焦点，弹出输入键盘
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
	public void setRootView() 
	{
		// ViewUtils.inject must follow setContentView so the @ViewInject fields resolve against
		// this layout.
		setContentView(R.layout.orderinfo_sendview);// 设置Activity布局文件
		ViewUtils.inject(this);// 注入View和事件
	}
}
