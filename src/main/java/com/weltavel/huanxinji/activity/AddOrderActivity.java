/*
 * Collects the details needed to submit a phone-recycling or trade-in order and hands them to a
 * server call. The previous screen passes the quoted price, the equipment id and a list of
 * attribute ids, which initData reads and shows. The user picks a network type from an action
 * sheet and fills in IMEI, name, phone and ID card fields. Submitting runs a fixed chain of checks
 * and, only when every check passes, opens a progress dialog and passes the values to CacheKeyUtil
 * with an AddOrderSubmitCallback. The fields left package-private can be reached by the listener
 * and callback classes in this package that are given this activity.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.utils.ValidationUtils;
import com.weltavel.huanxinji.view.ClearEditText;
import com.weltavel.huanxinji.view.alertview.ActionSheetDialog;
import com.weltavel.huanxinji.view.alertview.ActionSheetStyle;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.weltavel.huanxinji.view.togglebutton.ToggleButton;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AddOrderActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backImage;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headImage;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;

	@ViewInject(R.id.btn_addOrder_evaluationPrice)
	private Button priceButton;

	@ViewInject(R.id.rb_order_orderType_recyclePhone)
	private RadioButton recyclePhoneRadio;
	@ViewInject(R.id.rb_order_orderType_oldForNewService)
	private RadioButton oldForNewRadio;

	@ViewInject(R.id.btn_addOrder_netWorkType)
	Button netWorkTypeButton;

	@ViewInject(R.id.et_addOrder_IMEI_edit)
	private ClearEditText imeiEdit;
	@ViewInject(R.id.et_addOrder_name_edit)
	private ClearEditText nameEdit;

	@ViewInject(R.id.et_addOrder_phoneNumber_edit)
	private ClearEditText phoneEdit;

	@ViewInject(R.id.et_addOrder_idCard_edit)
	private ClearEditText idCardEdit;

	@ViewInject(R.id.tb_addOrder_restoreFactorySettings)
	private ToggleButton restoreToggle;

	@ViewInject(R.id.btn_addOrder_submit)
	private Button submitButton;
	@ViewInject(R.id.btn_addOrder_back)
	private Button backButton;

	/**
	 * Fixed title text, set once in initData.
	 */
	private String title;
	private double recyclePrice;
	/**
	 * Attribute ids from the launching Intent; initData requires the "Attributes" extra to be
	 * present and non-null, because it calls size() on it.
	 */
	private ArrayList<Integer> attributes;
	int equipmentId;
	/**
	 * Gate for submit; nothing in this class assigns it, so it stays false until code outside the
	 * class sets it.
	 */
	boolean restoreChecked;
	/**
	 * Comma-joined form of attributes, built once in initData.
	 */
	StringBuilder attributesBuilder;

	HttpUtils httpUtils;

	private void initTitleBar() {
		homeImage.setVisibility(View.GONE);
		backImage.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		headImage.setVisibility(View.GONE);
	}

	/**
	 * Must run after setRootView has injected the views, which BaseActivity.onCreate guarantees by
	 * calling it inside super.onCreate. It also needs the Intent to carry extras; getExtras() is
	 * dereferenced without a null check.
	 */
	private void initData() {
		title = "订单提交页面";
		titleText.setText(title);

		attributesBuilder = new StringBuilder();

		Bundle extras = getIntent().getExtras();

		recyclePrice = extras.getDouble("recyclePrice");
		equipmentId = extras.getInt("EquipmentID");
		attributes = extras.getIntegerArrayList("Attributes");

		// Joins without a trailing comma: the list [3, 7, 12] becomes "3,7,12", and an empty list
		// leaves the builder empty.
		for (int i = 0; i < attributes.size(); i++) {
			attributesBuilder.append(String.valueOf(attributes.get(i)));
			if (i != attributes.size() - 1) {
				attributesBuilder.append(",");
			}
		}

		// The price is inserted into the order_recyclePrice format string, so that resource must
		// hold a placeholder that accepts a double.
		priceButton.setText(String.format(
				getResources().getString(R.string.order_recyclePrice),
				recyclePrice));
	}

	private void bindListeners() {
		leftLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		netWorkTypeButton.setOnClickListener(this);

		restoreToggle
				.setOnToggleChanged(new AddOrderToggleListener(this));

	}

	/**
	 * All fields are read and trimmed up front. The else-if chain then reports only the first
	 * problem it finds and returns, so one tap shows at most one alert. The order is network type,
	 * IMEI, name, phone, ID card, factory reset.
	 */
	private void submit() {
		int orderType = getOrderType();
		String netWorkType = netWorkTypeButton.getText().toString().trim();
		String imei = imeiEdit.getText().toString().trim();

		String name = nameEdit.getText().toString().trim();

		String phone = phoneEdit.getText().toString().trim();
		String idCard = idCardEdit.getText().toString().trim();

		// The button still shows its placeholder text until a network type is chosen, so matching
		// the tips string means nothing was picked.
		if (getResources().getString(R.string.order_netWorkType_tips)
				.equals(netWorkType)) {

			// The overload without a view is used for checks that have no text field to point at.
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "请选择网络制式", 1000L);

		} else if (TextUtils.isEmpty(imei)) {
			// Passing the edit field lets the alert point at the input that failed.
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "IMEI不能为空或错误",
					1000L, imeiEdit);

		} else if (TextUtils.isEmpty(name)) {
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "姓名不能为空或错误",
					1000L, nameEdit);

		} else if (TextUtils.isEmpty(phone)
				|| !ValidationUtils.isPhoneNumber(phone)) {
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "手机号不能为空或错误",
					1000L, phoneEdit);

		} else if (TextUtils.isEmpty(idCard)
				|| !ValidationUtils.isIDCard(idCard)) {
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "用户身份证号不能为空或错误",
					1000L, idCardEdit);

		} else if (!restoreChecked) {
			AlertDialogUtil.alertDialog(AddOrderActivity.this,
					8, "请确定手机是否已经\n还原/恢复出厂设置",
					1000L);

		} else {

			// The progress dialog is handed to both CacheKeyUtil and the callback, so either of
			// them can close it once the request ends.
			final SweetAlertDialog progressDialog = AlertDialogUtil
					.progressAlertDialog(this);
			CacheKeyUtil.CheckCacheKey(this, progressDialog,
					new AddOrderSubmitCallback(this, orderType, name, imei, netWorkType,
							phone, idCard, progressDialog), false);

		}
	}

	/**
	 * The same array is given to the select listener so it can turn a selected index back into its
	 * label.
	 */
	private void showNetWorkTypeDialog() {
		final String[] netWorkTypes = {"G网", "C网", "双模"};
		ActionSheetDialog dialog = new ActionSheetDialog("网络制式", null, "取消",
				null, netWorkTypes, this, ActionSheetStyle.ActionSheet,
				new AddOrderItemSelectListener(this, netWorkTypes));
		dialog.show();
	}

	// 回收手机为0，以旧换新为3
	private int getOrderType() {
		// If neither radio is checked, the starting value 0 is returned, so the order is treated
		// as a recycle order.
		int orderType = 0;
		if (recyclePhoneRadio.isChecked())
			orderType = 0;
		else {
			if (oldForNewRadio.isChecked())
				orderType = 3;
		}
		return orderType;
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.addorder_activity);
		ViewUtils.inject(this);
		httpUtils = new HttpUtils();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The title bar back area and the bottom back button both just close the screen.
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btn_addOrder_submit:
			submit();
			break;
		case R.id.btn_addOrder_back:
			finish();
			break;
		case R.id.btn_addOrder_netWorkType:
			showNetWorkTypeDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with the application's activity list; onDestroy removes it again.
		HuanXinJiApplication.addActivity(this);
		// Runs after super.onCreate, which has already set the layout and injected the views.
		initTitleBar();
		initData();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.removeActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
