/*
 * Collects either help feedback or an app evaluation from one text box. The "activity" extra picks
 * the title, hint and button text. The submit button first checks that the box is not blank, then
 * shows a loading dialog and starts an ApiRequest whose result goes to HelpSubmitCallback. The
 * back area closes the screen, and the activity registers with the application while alive and
 * reports pause and resume to MobclickAgent.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class HelpActivity extends BaseActivity implements OnClickListener {
	// 标题栏布局
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout titleLeftLayout; // 左侧按钮层
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView titleHomeIcon; // 主页按钮
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView titleBackIcon; // 返回按钮
	@ViewInject(R.id.et_titlebar_search)
	private EditText titleSearchInput; // 搜索输入框
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText; // 标题
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView titleHeadIcon; // 头像
	@ViewInject(R.id.tv_titlebar_ok)
	private TextView titleOkText; // 确定
	
	/**
	 * Left package-private, as is progressDialog below, so other classes in this package can reach
	 * it.
	 */
	@ViewInject(R.id.etHelp)
	EditText feedbackInput;
	@ViewInject(R.id.btnSubmit)
	private Button submitButton;
	/**
	 * Assigned a new dialog from DialogUtils.progressAlertDialog on each submit that passes the
	 * blank check.
	 */
	LoadingDialog progressDialog;
	
	private void bindListeners() {
		titleLeftLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	private void setupViews() {
		String intentTitle = getIntent().getStringExtra("activity");
		// A switch on a String throws NullPointerException when the extra is missing, so callers
		// must pass "activity". Any value other than "Help" or "Evaluation" keeps the layout's own
		// title, hint and button text.
		switch (intentTitle) {
		case "Help":
			titleText.setText("帮助与反馈"); // 设置标题
			feedbackInput.setHint("请输入反馈内容");
			submitButton.setText("提交反馈");
			break;
		case "Evaluation":
			titleText.setText("求评价"); // 设置标题
			feedbackInput.setHint("请输入评价内容");
			submitButton.setText("提交评价");
			break;
		default:
			break;
		}
		titleHomeIcon.setVisibility(View.GONE); // 隐藏返回主页按钮
		titleBackIcon.setVisibility(View.VISIBLE); // 显示返回按钮
		titleSearchInput.setVisibility(View.GONE); // 隐藏搜索输入框
		titleText.setVisibility(View.VISIBLE); // 显示标题
		titleHeadIcon.setVisibility(View.GONE);
		titleOkText.setVisibility(View.INVISIBLE);
	}
	
	final void submitFeedback() {
		// Trimming first means input of only spaces, such as "   ", counts as empty, so only the
		// toast is shown and no request is made.
		if (feedbackInput.getText().toString().trim().equals("")) {
			Toast.makeText(HelpActivity.this, "请输入内容",
					Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog = DialogUtils.progressAlertDialog(this);
		// Runs before the ApiRequest is built, so this cache-key step always happens ahead of the
		// submit request.
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey,
				HelpActivity.this);
		new ApiRequest(
				new HelpSubmitCallback(
				HelpActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btnSubmit:
			submitFeedback();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);
		setupViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束（用于页面统计）
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始（用于页面统计）
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_help);
		// 注入控件ID
		ViewUtils.inject(this);
	}

}
