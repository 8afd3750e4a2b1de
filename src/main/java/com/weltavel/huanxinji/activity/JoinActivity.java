/*
 * Presents the join page. The join button opens RegisterActivity and closes this screen, the guide
 * button opens SchoolActivity with an article address in the "url" extra, and the title-bar back
 * area just finishes. Views are injected in setRootView, set up in initViews and wired in
 * bindListeners. The activity registers with the application for its lifetime and reports pause
 * and resume to MobclickAgent.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class JoinActivity extends BaseActivity implements OnClickListener {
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

	@ViewInject(R.id.btnJoin)
	private Button joinButton;
	@ViewInject(R.id.btnNoviceGuide)
	private Button noviceGuideButton;

	private void bindListeners() {
		titleLeftLayout.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		noviceGuideButton.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		titleHomeIcon.setVisibility(View.GONE); // 隐藏返回主页按钮
		titleBackIcon.setVisibility(View.VISIBLE); // 显示返回按钮
		titleSearchInput.setVisibility(View.GONE); // 隐藏搜索输入框
		titleText.setVisibility(View.VISIBLE); // 显示标题
		titleText.setText("闪电加盟"); // 设置标题
		titleHeadIcon.setVisibility(View.GONE);
		// INVISIBLE on the next line, unlike GONE, hides this text while keeping its space in the
		// title bar layout.
		titleOkText.setText("添加");
		titleOkText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btnJoin:
			startActivity(new Intent(this,
					RegisterActivity.class));
			// Finishing after starting registration takes this page off the back stack, so going
			// back from RegisterActivity skips it.
			finish();
			break;
		case R.id.btnNoviceGuide:
		    Intent intent=new Intent(this, SchoolActivity.class);
		    intent.putExtra("url", "http://school.tradein.example/Article/List/46");
			// Unlike the join branch, this one leaves the page open, so going back from
			// SchoolActivity returns here.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy, so the application tracks this screen only
		// while it exists.
		HuanXinJiApplication.getInstance().addActivity(this);
		initViews();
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
		setContentView(R.layout.activity_join);
		// 注入控件ID
		ViewUtils.inject(this);
	}

}
