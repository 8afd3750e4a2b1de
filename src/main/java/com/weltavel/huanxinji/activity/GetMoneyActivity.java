/*
 * Lets the user withdraw part of the balance passed in the "balance" extra to a chosen bank card.
 * Bank cards are requested when the screen is created and again each time the picker is opened.
 * BankLoadCallback, PickerSelectListener and MoneyTextWatcher receive this activity and can reach
 * its package-visible fields. Submitting needs a non-zero selectedBankId and a non-empty amount,
 * after which the amount goes to WithdrawCallback through the cache-key check.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.KeyboardUtils;
import com.weltavel.huanxinji.view.ClearEditText;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 提现
 */
public class GetMoneyActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;// 标题栏左部图片地址栏

	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;// 标题栏左部主页图片按钮

	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backImage;// 标题栏左部返回图片按钮

	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;// 标题栏中部搜索框

	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;// 标题栏中部标题

	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout rightLayout;// 标题栏头右部布局

	@ViewInject(R.id.llSelectBank)
	private LinearLayout bankLayout;
	@ViewInject(R.id.cetMoney)
	ClearEditText moneyEdit;// 金额
	@ViewInject(R.id.btnNext)
	private Button nextButton;// 提交
	@ViewInject(R.id.tvSelectBank_text)
	TextView bankText;

	@ViewInject(R.id.tvBalance)
	private TextView balanceText;

	@ViewInject(R.id.tvAllMoney)
	private TextView allMoneyText;// 全部

	LoadingDialog progressDialog;
	OptionsPickerView<String> bankPicker;
	/**
	 * Start empty in initData; showBankPicker opens the picker only when bankNames has entries.
	 */
	ArrayList<String> bankNames, bankCardNames;
	ArrayList<Integer> bankIds;
	double balance;
	String bankCardNo;
	int bankIndex;
	/**
	 * Zero means no card has been chosen; submitWithdraw refuses to continue while it is zero.
	 */
	int selectedBankId;
	String bankCardId;
	String bankCardType;
	boolean isFirstLoad = true;

	private void initData() {
		bankNames = new ArrayList<String>();
		bankIds = new ArrayList<Integer>();
		bankCardNames = new ArrayList<String>();

		// Created here, before bindListeners attaches its select listener to it.
		bankPicker = new OptionsPickerView<String>(this);

		// Defaults to 0 when the extra is missing; it is read before initTitleBar so the balance
		// line shows the real value.
		this.balance = this.getIntent().getDoubleExtra("balance", 0);
		loadBankCards();
	}

	/**
	 * 
	 * @Title: bindListeners
	 * @Description: 绑定监听器
	 * @throws
	 */
	private void bindListeners() {
		leftLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		allMoneyText.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
		bankPicker.setOnoptionsSelectListener(new PickerSelectListener(this));
	}

	private void initTitleBar() {
		homeImage.setVisibility(View.GONE);
		backImage.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("提现");
		rightLayout.setVisibility(View.INVISIBLE);
		// Example: a balance of 88.5 is shown as "最多可提现：¥88.5".
		balanceText.setText("最多可提现：¥" + balance);
	}

	/**
	 * 提交提现请求
	 */
	private void submitWithdraw() {
		// selectedBankId 0 counts as no card chosen.
		if (selectedBankId != 0) {
			String money = moneyEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(money)) {
				// Parses the trimmed text, e.g. " 100.50 " becomes 100.5, and hands the value to
				// WithdrawCallback.
				double amount = Double.valueOf(money);
				progressDialog = DialogUtils.progressAlertDialog(progressDialog);
				// WithdrawCallback receives this activity and the parsed amount, and runs through
				// the cache-key check.
				CacheKeyUtil.CheckCacheKey(this, progressDialog, new WithdrawCallback(this, amount), false);
			} else {
				DialogUtils.alertDialog(this, 8, "提现金额不能为空", 1000L);
			}
		} else {
			DialogUtils.alertDialog(this, 8, "请选择到账银行卡", 1000L);
		}
	}

	private void fillAllMoney() {
		// Concatenation uses Java's double formatting, so a balance of 1500 appears as "1500.0";
		// the cursor is then moved to the end of the text.
		moneyEdit.setText(balance + "");
		moneyEdit.setSelection(moneyEdit.getText().toString().length());
	}

	private void showBankPicker() {
		// The card list is requested again before the emptiness check below.
		loadBankCards();
		if (bankNames != null && bankNames.size() > 0) {
			bankPicker.setCyclic(false);
			bankPicker.show();
		} else {
			Toast.makeText(this, "暂无可选银行卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 加载银行卡列表
	 */
	final void loadBankCards() {
		progressDialog = DialogUtils.progressAlertDialog(this);
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new ApiRequest(new BankLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:// 标题栏左部图片地址栏
			finish();
			break;
		case R.id.llSelectBank:
			// Hides the soft keyboard of the amount field before the picker appears.
			KeyboardUtils.closeSoftKeyBoard(this, moneyEdit);
			showBankPicker();
			break;
		case R.id.tvAllMoney:
			fillAllMoney();
			break;
		case R.id.btnNext:
			submitWithdraw();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);
		// initData must run first, because it reads the balance shown by initTitleBar and creates
		// the picker that bindListeners uses.
		initData();
		initTitleBar();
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
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_get_money);
		ViewUtils.inject(this);// 使用Xutils注入View
	}

}
