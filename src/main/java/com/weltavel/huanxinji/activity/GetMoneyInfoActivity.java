/*
 * Shows a read-only withdrawal summary. The bank name, card number and amount arrive as Intent
 * extras and are read once in onCreate. initViews writes them into the injected views, and both
 * the title-bar back area and the confirm button simply close the screen. The activity registers
 * itself with the application on create, removes itself on destroy, and reports pause and resume
 * to MobclickAgent.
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

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class GetMoneyInfoActivity extends BaseActivity implements
		OnClickListener {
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
	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout titleRightLayout; // 右侧按钮层
	@ViewInject(R.id.tvBankAndEndNum)
	private TextView bankCardTipText;
	@ViewInject(R.id.tvMoney)
	private TextView moneyText;
	@ViewInject(R.id.btnGetMoneyOk)
	private Button confirmButton;
	
	/**
	 * Filled only from the Intent extras by loadIntentData; no other method in this class writes
	 * them.
	 */
	private String bankCardNo, bankName;
	private double amount;
	
	/**
	 * Reads the three extras. A missing "amount" gives 0; "bankCardID" carries the card number.
	 */
	private void loadIntentData(){
		amount = getIntent().getDoubleExtra("amount", 0);
		bankCardNo=getIntent().getStringExtra("bankCardID");
		bankName = getIntent().getStringExtra("bankName");
	}
	
	private void bindListeners(){
		titleLeftLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	@SuppressWarnings("deprecation")
	private void initViews(){
		titleHomeIcon.setVisibility(View.GONE); //隐藏返回主页按钮
		titleBackIcon.setVisibility(View.VISIBLE); //显示返回按钮
		titleSearchInput.setVisibility(View.GONE); //隐藏搜索输入框
		titleText.setVisibility(View.VISIBLE); //显示标题
		titleText.setText("提现详情"); //设置标题
		titleRightLayout.setVisibility(View.INVISIBLE); //隐藏右侧按钮层
		
		// Shows the last four digits of the card number, e.g. 62258888 gives "尾号8888".
		bankCardTipText.setText(bankName+" 尾号"+bankCardNo.substring(bankCardNo.length()-4, bankCardNo.length()));
		// This is plain double concatenation, so an amount of 100 shows as "¥ 100.0" with no
		// currency formatting.
		moneyText.setText("¥ "+amount);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		// Confirming does no further work here; like the back area, it only finishes the activity.
		case R.id.btnGetMoneyOk:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy, so the application's activity list holds this
		// screen only while it exists.
		HuanXinJiApplication.getInstance().addActivity(this);
		// Must run before initViews, which reads amount, bankCardNo and bankName.
		loadIntentData();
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
		// The @ViewInject fields are filled by ViewUtils.inject from the layout set here, so
		// setContentView has to come first.
		setContentView(R.layout.activity_get_money_info);
		// 注入控件ID
		ViewUtils.inject(this);
	}

}
