/*
 * Order detail screen for the Order passed in the launching intent under "order". initData builds
 * a three-tab pager, starts OrderDetailLoader behind a cache-key check and posts a request for the
 * order's management notes. The public getters and setters expose the loaded detail, status list,
 * current status and courier values to classes given this activity. The bottom bar cancels the
 * order, changes its status through a picker, or adds a remark through SendMessageActivity.
 * Results with codes 99 and 100 come back in onActivityResult and are sent through submitOrder.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.bean.OrderDetail;
import com.weltavel.huanxinji.bean.OrderManagerInfo;
import com.weltavel.huanxinji.bean.OrderStatusInfo;
import com.weltavel.huanxinji.fragment.ClientInfoFragment;
import com.weltavel.huanxinji.fragment.OperatorInfoFragment;
import com.weltavel.huanxinji.fragment.OrderInfoFragment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.view.dialog.DialogEffect;
import com.weltavel.huanxinji.view.dialog.MessageDialogBuilder;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;
import com.weltavel.huanxinji.view.smarttablayout.SmartTabLayout;
import com.weltavel.huanxinji.view.smarttablayout.v4.FragmentPagerItem;
import com.weltavel.huanxinji.view.smarttablayout.v4.FragmentPagerItemAdapter;
import com.weltavel.huanxinji.view.smarttablayout.v4.FragmentPagerItems;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 订单详情页面
 */
public class OrderInfoActivity extends BaseActivity implements View.OnClickListener {

	// titlebar
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftTitleLayout;

	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon;

	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon;

	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;

	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;

	// reload layout
	@ViewInject(R.id.reload_orderActivity)
	LinearLayout reloadLayout;
	@ViewInject(R.id.btn_reload)
	private Button reloadButton;

	@ViewInject(R.id.viewpagertab)
	private SmartTabLayout tabLayout;

	@ViewInject(R.id.viewpager)
	private ViewPager viewPager;

	@ViewInject(R.id.ll_orderInfoActivity_cancelOrder)
	LinearLayout cancelOrderLayout;

	@ViewInject(R.id.ll_orderInfoActivity_updateOrderState)
	private LinearLayout updateStateLayout;

	@ViewInject(R.id.ll_orderInfoActivity_addRemark)
	private LinearLayout addRemarkLayout;

	private String pageTitle;
	/**
	 * Read from the intent in initData. Its ID keys both the detail request and the notes request.
	 */
	Order order;
	/**
	 * Never assigned in this class. It is package-visible and stays null until set from outside.
	 * onActivityResult and isUpdate treat null as not loaded, while setOrderStateList needs it
	 * non-null.
	 */
	OrderDetail orderDetail;
	ArrayList<OrderManagerInfo> orderManagerInfos;

	private OptionsPickerView<String> statePicker;
	ArrayList<String> orderStateNames;
	/**
	 * Maps each status title to its id and is rebuilt together with orderStateNames. If two titles
	 * are equal, the map keeps the last id while the names list holds both titles.
	 */
	HashMap<String, Integer> orderStateIdMap;

	private FragmentPagerItems pagerItems;
	FragmentPagerItemAdapter pagerAdapter;
	MessageDialogBuilder dialog;

	private String expressName;
	private String expressNo;
	private String expressId;

	String remark;
	/**
	 * Current status id, 0 until setOrderState runs. cancelOrder refuses when it equals 1. A
	 * remark resends it unchanged.
	 */
	int orderState;

	HttpUtils httpUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HuanXinJiApplication.addActivity(this);
		initTitleBar();
		initData();
		bindListeners();
	}

	@SuppressWarnings("deprecation")
	private void initData() {
		pageTitle = "订单详情";
		titleText.setText(pageTitle);
		orderStateNames = new ArrayList<String>();
		orderStateIdMap = new HashMap<String, Integer>();

		Intent mIntent = this.getIntent();
		// Precondition: the launching intent must carry an Order under "order", because getID is
		// called on it right away.
		order = (Order) mIntent.getSerializableExtra("order");

		RequestParams params = new RequestParams();
		params.addBodyParameter("CacheKey", HuanXinJiApplication.cacheKey);
		params.addBodyParameter("OrderID", String.valueOf(order.getID()));

		// Pager items, adapter and state lists are rebuilt on every call, including each reload
		// button press; the picker keeps the listener bindListeners gave it.
		pagerItems = new FragmentPagerItems(this);
		pagerItems.add(FragmentPagerItem.of("订单详情", OrderInfoFragment.class));
		pagerItems.add(FragmentPagerItem.of("客户信息", ClientInfoFragment.class));
		pagerItems.add(FragmentPagerItem.of("操作员信息", OperatorInfoFragment.class));

		pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setViewPager(viewPager);

		// On the first call this runs before bindListeners, which needs the picker to exist in
		// order to attach its listener.
		if (statePicker == null) statePicker = new OptionsPickerView<String>(this);
		// Passing null makes loadWithCacheCheck create its own dialog. The same params object is
		// then used for the notes request, so both requests carry CacheKey and OrderID.
		loadWithCacheCheck(params, "加载成功!", null);

		// 载订单管理备注信息
		sendOrderManagerInfoRequest(params);
	}

	private void sendOrderManagerInfoRequest(RequestParams params) {
		String URL = "http://api.shop.example/API/Order/GetOrderManagerInfoByOrderNO?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
		// The notes request goes straight through httpUtils, without the cache-key check that the
		// detail and update requests use. OrderManagerInfoHandler receives the response.
		httpUtils.send(HttpMethod.POST, URL, params, new OrderManagerInfoHandler(this));
	}

	/**
	 * Reuses the caller's progress dialog or creates one, and falls back to the default success
	 * text when msg is null. It then returns the pager to the first tab before OrderDetailLoader
	 * runs behind the cache-key check. Example: initData passes a message and null, so only a new
	 * dialog is created.
	 */
	final void loadWithCacheCheck(RequestParams params, String msg, SweetAlertDialog progress) {
		if (progress == null) {
			progress = AlertDialogUtil.progressAlertDialog(OrderInfoActivity.this);
		}
		String successMsg = msg == null ? "加载成功!" : msg;
		viewPager.setCurrentItem(0);
		CacheKeyUtil.CheckCacheKey(this, progress, new OrderDetailLoader(this, params, progress, successMsg), true);
	}

	private void bindListeners() {
		leftTitleLayout.setOnClickListener(this);
		cancelOrderLayout.setOnClickListener(this);
		updateStateLayout.setOnClickListener(this);
		addRemarkLayout.setOnClickListener(this);
		reloadButton.setOnClickListener(this);

		viewPager.addOnPageChangeListener(new OrderInfoPageListener(this));
		// Uses statePicker, which initData creates, so initData must run before this method.
		statePicker.setOnoptionsSelectListener(new OrderStatusPickerListener(this));

	}

	public void initTitleBar() {
		homeIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		headIcon.setVisibility(View.GONE);
	}

	private void cancelOrder() {

		// Every branch below re-enables the layout before returning.
		cancelOrderLayout.setEnabled(false);

		// Cancelling is allowed only when the loaded status list holds id 1. Before any list is
		// loaded the map is empty, so this branch is taken.
		if (!orderStateIdMap.containsValue(1)) {
			AlertDialogUtil.alertDialog(this, 7, "取消订单失败~\n请联系客服400-000-0000~", 1500);
			cancelOrderLayout.setEnabled(true);
		} else {

			if (orderState == 1) {
				AlertDialogUtil.alertDialog(this, 7, "当前状态为已取消!", 1500);
			} else {
				// The first button runs CancelOrderClickListener and the second runs
				// DismissDialogClickListener. The dialog is kept in the package-visible dialog
				// field.
				dialog = MessageDialogBuilder.getInstance(this);
				DialogEffect effect = DialogEffect.Sidefill;
				dialog.withTitle("取消订单").withTitleColor("#FFFFFF").withDividerColor("#11000000").withMessage("您真的要取消订单吗~\n不能反悔哟~").withMessageColor("#FFFFFFFF").withDialogColor("#f08300").withDuration(500).withEffect(effect)
						.withButton1Text("确定").withButton2Text("取消").isCancelableOnTouchOutside(false).setButton1Click(new CancelOrderClickListener(this)).setButton2Click(new DismissDialogClickListener(this)).show();
			}
			cancelOrderLayout.setEnabled(true);
		}

	}

	private void updateOrderState() {
		// With no status titles, either none loaded or none offered, an alert is shown and the
		// picker is not opened.
		if (!orderStateNames.isEmpty()) {
			statePicker.setPicker(orderStateNames);
		} else {
			AlertDialogUtil.alertDialog(this, 8, "无可修改的状态", 1000);
			return;
		}
		// Preselects the title whose id equals orderState. Example: map {A=1, B=2}, names [A, B]
		// and orderState 2 select index 1. If several titles share the id, the last one visited in
		// map order wins. With no match, setSelectOptions is not called.
		for (Map.Entry<String, Integer> entry : orderStateIdMap.entrySet()) {
			if (entry.getValue() == orderState) {
				int index = orderStateNames.indexOf(entry.getKey());
				if (index != -1) {
					statePicker.setSelectOptions(index);
				}
			}
		}
		statePicker.setCyclic(false);
		statePicker.show();

	}

	private void addRemark() {
		Intent toSendMsgIntent = new Intent(this, SendMessageActivity.class);
		toSendMsgIntent.putExtra("title", "备注信息");
		overridePendingTransition(R.anim.activity_open, 0);
		// Request code 99 pairs with result code 99, which onActivityResult checks for the remark.
		startActivityForResult(toSendMsgIntent, 99);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 99 && resultCode == 99) {
			// Without a loaded detail the current status is unknown, so the remark is not sent.
			if (data != null && orderDetail != null) {
				String mRemark = data.getStringExtra("message");

				RequestParams params = new RequestParams();
				params.addBodyParameter("cacheKey", HuanXinJiApplication.cacheKey);
				params.addBodyParameter("orderID", String.valueOf(orderDetail.getOrderID()));
				// The current status is resent, so a remark leaves the status as it is.
				params.addBodyParameter("status", String.valueOf(orderState));
				params.addBodyParameter("remark", mRemark);

				submitOrder(params, "添加备注成功!");
			} else {
				AlertDialogUtil.alertDialog(this, 7, "消息不翼而飞了~", 1000);
			}
		} else if (requestCode == 100 && resultCode == 100) {

			if (data != null && orderDetail != null) {
				expressId = data.getStringExtra("expressID");
				expressNo = data.getStringExtra("expressNo");
				Log.i("mExpressID", expressId);
				Log.i("mExpressNo", expressNo);

				RequestParams params = new RequestParams();
				params.addBodyParameter("cacheKey", HuanXinJiApplication.cacheKey);
				params.addBodyParameter("orderNo", String.valueOf(orderDetail.getOrderNo()));
				params.addBodyParameter("orderID", String.valueOf(orderDetail.getOrderID()));
				// Unlike the remark path, this sends a fixed status of 2 along with orderNo and
				// the courier fields returned by the panel.
				params.addBodyParameter("status", String.valueOf(2));
				params.addBodyParameter("expressID", expressId);
				params.addBodyParameter("expressNo", expressNo);

				submitOrder(params, "发货成功!");

			} else {
				AlertDialogUtil.alertDialog(this, 7, "发货失败，它舍不得你~", 1000);
			}

		}
	}

	/**
	 * Remark and shipping updates both go through here. A new progress dialog is shared by the
	 * cache-key check and UpdateOrderStatusCallback, which receives the params and the success
	 * message.
	 */
	public void submitOrder(RequestParams params, String msg) {
		final SweetAlertDialog progress = AlertDialogUtil.progressAlertDialog(this);
		UpdateOrderStatusCallback callback = new UpdateOrderStatusCallback(this, params, progress, msg);
		CacheKeyUtil.CheckCacheKey(this, progress, callback, true);

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.orderinfo_activity);
		ViewUtils.inject(this);
		// sendOrderManagerInfoRequest sends through this instance, so it must exist before that
		// request is made.
		httpUtils = new HttpUtils();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.ll_orderInfoActivity_cancelOrder:
			cancelOrder();
			break;
		case R.id.ll_orderInfoActivity_updateOrderState:
			updateOrderState();
			break;
		case R.id.ll_orderInfoActivity_addRemark:
			addRemark();
			break;
		case R.id.btn_reload:
			// Reload reruns initData, so the detail and notes requests are both sent again.
			initData();
			break;
		}
	}

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}

	public ArrayList<OrderManagerInfo> getOrderManagerInfo() {
		return orderManagerInfos;
	}

	public ArrayList<String> getOrderStateList() {
		return orderStateNames;
	}

	/**
	 * Clears both collections first so that repeated loads do not add entries twice, then refills
	 * them in the order getOrderStatusInfo returns. orderDetail must be non-null here. The names
	 * list is the one the picker shows.
	 */
	public void setOrderStateList() {
		orderStateNames.clear();
		orderStateIdMap.clear();
		for (OrderStatusInfo osi : orderDetail.getOrderStatusInfo()) {
			orderStateNames.add(osi.getTitle());
			orderStateIdMap.put(osi.getTitle(), osi.getID());
		}
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	/**
	 * Returns true only when a detail is loaded and a non-empty expressName or expressNo differs
	 * from the detail's value. Example: the detail has expressNo A1 and the field holds A2, so the
	 * result is true. An empty field leaves its side out of the check.
	 */
	public boolean isUpdate() {
		boolean ret = false;

		if (orderDetail == null) {
			return ret;
		}

		if ((!TextUtils.isEmpty(expressName) && !orderDetail.getExpressName().equals(expressName)) || (!TextUtils.isEmpty(expressNo) && !orderDetail.getExpressNo().equals(expressNo))) {
			return true;
		}

		return ret;
	}

	/**
	 * These public courier setters and getters hold the values that isUpdate compares against the
	 * loaded detail.
	 */
	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public String getExpressID() {
		return expressId;
	}

	public void setExpressID(String expressID) {
		this.expressId = expressID;
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		HuanXinJiApplication.removeActivity(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}
}
