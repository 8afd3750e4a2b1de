/*
 * Serves as the user's income screen, where the ordering, withdrawal, bank card and income detail
 * rows each open their own screen. On create it sets up the title bar, computes an unread badge
 * from SharedPreferences and requests the bank card list through ApiRequest, with
 * BankCardLoadCallback handling the reply. On restart it recomputes the badge and repeats the
 * request with isShowProgress false. The balance and bankCards fields are package-private, so the
 * callback in this package can reach them, and their values decide what the withdrawal and card
 * rows open.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.BankCardInfo;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoneyManageActivity extends BaseActivity implements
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
	@ViewInject(R.id.tvAllMoneyNum)
	TextView allMoneyText;

	@ViewInject(R.id.rlOrding)
	private RelativeLayout orderingLayout;
	@ViewInject(R.id.tvOrding)
	TextView orderingText;
	@ViewInject(R.id.rlGetMoney)
	private RelativeLayout getMoneyLayout;
	@ViewInject(R.id.tvGetMoney)
	TextView getMoneyText;
	@ViewInject(R.id.rlMyCard)
	private RelativeLayout myCardLayout;
	@ViewInject(R.id.tvCardStatus)
	TextView cardStatusText;
	@ViewInject(R.id.rlMoneyInfo)
	private RelativeLayout moneyInfoLayout;
	@ViewInject(R.id.tvBadgeView)
	private TextView unreadBadgeText;

	LoadingDialog progressDialog;
	private SharedPreferences preferences;
	/**
	 * Starts at 0.0 and is not set anywhere in this class; its current value is passed on as the
	 * "balance" extra when the withdrawal row is tapped.
	 */
	double balance;
	/**
	 * Decides what the card row opens: BindCardActivity when empty, otherwise CardInfoActivity. It
	 * starts empty, so a tap before it gets any entries goes to binding.
	 */
	List<BankCardInfo> bankCards = new ArrayList<>();

	private void loadBankCards() {
		requestBankCards(true);
	}

	/**
	 * The dialog is created whether or not isShowProgress is set; the flag is only handed on to
	 * BankCardLoadCallback.
	 */
	final void requestBankCards(final boolean isShowProgress) {
		progressDialog = DialogUtils.progressAlertDialog(MoneyManageActivity.this);
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey,
				MoneyManageActivity.this);
		new ApiRequest(
				new BankCardLoadCallback(MoneyManageActivity.this, isShowProgress));
	}

	private void bindListeners() {
		titleLeftLayout.setOnClickListener(this);
		orderingLayout.setOnClickListener(this);
		getMoneyLayout.setOnClickListener(this);
		myCardLayout.setOnClickListener(this);
		moneyInfoLayout.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		titleHomeIcon.setVisibility(View.GONE); // 隐藏返回主页按钮
		titleBackIcon.setVisibility(View.VISIBLE); // 显示返回按钮
		titleSearchInput.setVisibility(View.GONE); // 隐藏搜索输入框
		titleText.setVisibility(View.VISIBLE); // 显示标题
		titleText.setText("我的收入"); // 设置标题
		titleRightLayout.setVisibility(View.INVISIBLE); // 隐藏右侧按钮层

		updateUnreadBadge();
	}

	private void updateUnreadBadge() {
		// Reloaded on every call, so the badge reflects whatever was written to this preferences
		// file since the last call.
		preferences = getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE);
		Set<String> readIds = preferences.getStringSet("readMoney", new HashSet<String>());
		// The unread count is the stored "moneyNum" minus the number of ids in the "readMoney"
		// set. For example, 5 and 3 read ids show a badge of "2", while a count of 0 or below
		// hides the badge.
		if ((preferences.getInt("moneyNum", 0) - readIds.size()) > 0) {
			unreadBadgeText.setText((preferences.getInt("moneyNum", 0) - readIds
					.size()) + "");
			unreadBadgeText.setVisibility(View.VISIBLE);
		} else {
			unreadBadgeText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.rlOrding:
			startActivity(new Intent(this, OrdingActivity.class));
			break;
		case R.id.rlGetMoney:
		    Intent intent = new Intent(this, GetMoneyActivity.class);
		    intent.putExtra("balance", balance);
			startActivity(intent);
			break;
		case R.id.rlMyCard:
			if (bankCards.isEmpty()) {
				//没有添加银行卡
				startActivity(new Intent(this, BindCardActivity.class));
			} else {
				startActivity(new Intent(this, CardInfoActivity.class));
			}
			break;
		case R.id.rlMoneyInfo:
			startActivity(new Intent(this, GetAndPayActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);
		initViews();
		loadBankCards();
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
	protected void onRestart() {
		super.onRestart();
		updateUnreadBadge();
		// onRestart runs when the user comes back to this stopped screen, so both the badge and
		// the card list are recomputed. The request is sent with false, unlike the true used on
		// create.
		requestBankCards(false);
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
		setContentView(R.layout.activity_money);
		// 注入控件ID
		ViewUtils.inject(this);
	}

}
