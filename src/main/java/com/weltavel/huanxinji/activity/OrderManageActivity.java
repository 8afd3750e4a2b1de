/*
 * Shows the store's orders in a pull-to-refresh list that also offers search and a select mode for
 * bulk shipment. setRootView inflates the layout, injects the views, builds the adapter over the
 * shared static order list, starts the first full load and then binds one listener object per
 * control, each handed this activity. Every network action first calls NetApi.CheckCacheKey with
 * the application cache key and then builds a NetApi around a callback object that also receives
 * this activity. A shipped result from the express-company screen leaves select mode and reloads.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.OrderAdapter;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pulltorefresh.PullMode;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshListView;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity {

	@ViewInject(R.id.rl_left)
	private RelativeLayout leftLayout;

	@ViewInject(R.id.rl_right)
	private RelativeLayout rightLayout;

	@ViewInject(R.id.et_search)
	EditText searchEdit;

	@ViewInject(R.id.plvOrderList)
	PullToRefreshListView orderListView;

	@ViewInject(R.id.reload_orderManageActivity)
	LinearLayout reloadLayout;

	@ViewInject(R.id.btn_reload)
	private Button reloadButton;
	
	@ViewInject(R.id.llBulkShipment)
	LinearLayout bulkShipmentLayout;
	
	@ViewInject(R.id.cbCheckBoxAll)
	CheckBox selectAllCheckBox;
	
	@ViewInject(R.id.tvShipmentCount)
	TextView shipmentCountView;

	@ViewInject(R.id.btnBulkShipment)
	private Button bulkShipmentButton;

	/**
	 * Static, so it outlives any one activity instance; it is passed to the adapter at setup and
	 * emptied by reloadAllOrders before each full fetch.
	 */
	static List<Order> orders = new ArrayList<Order>();
	static int expressRequestCode = 200;
	
	int selectedCount;
	
	OrderAdapter adapter;
	SpannableString hintText;	
	
	@ViewInject(R.id.tvEmptyView)
	TextView emptyView;
	int nextPage = 2;
	boolean isFirstPage = true;

	boolean isSelectMode = false;
	boolean isSelectAll = false;
	
	List<Order> checkedOrders = new ArrayList<Order>();
	
	/**
	 * Empty means no search is active, which resetSearch checks before doing anything.
	 */
	String searchKeyword = "";
	/**
	 * Overwritten by each loadOrders and reloadAllOrders call, so only the most recent dialog
	 * stays referenced here.
	 */
	SweetAlertDialog progressDialog;

	@Override
	public void setRootView() {
		setContentView(R.layout.ordermanage_activity);
		// Injection must come before initPullToRefresh and bindListeners, both of which use the
		// injected views.
		ViewUtils.inject(this);

		initPullToRefresh();
		bindListeners();
	}
	
	void loadOrders(int modifiedCount)
	{
		progressDialog = AlertDialogUtil.progressAlertDialog(this);
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		// modifiedCount goes to the callback unchanged; onActivityResult passes the "num" extra
		// here.
		new NetApi(new OrderModifyKeyCallback(this, modifiedCount));
	}
	
	/**
	 * Unlike loadOrders, no progress dialog is shown; the pull view is handed to the callback
	 * instead.
	 */
	void loadNextPage(PullToRefreshBase pullToRefresh)
	{
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new PageLoadKeyCallback(this, pullToRefresh));
	}
	
	private void bindListeners() {
		
		orderListView.setOnRefreshListener(new OrderManagePullListener(this));
		
		//返回
		leftLayout.setOnClickListener(new FinishActivityClickListener(this));
		
		//点击右上角按钮-批量发货模式
		rightLayout.setOnClickListener(new SelectModeToggleClickListener(this));
		
		//listView的元素项被点击
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));

		selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckedListener(this));
		
		//选中批量去发货
		bulkShipmentButton.setOnClickListener(new ExpressCompanyClickListener(this));
		
		//输入搜索内容
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		
		//重新加载
	    reloadButton.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * 加载数据
	 */
	private void initPullToRefresh() {
		bulkShipmentLayout.setVisibility(View.GONE);
		bulkShipmentLayout.setOnTouchListener(new OrderListTouchListener(this));
		// The two booleans are passed by value, so later changes to isSelectMode or isSelectAll do
		// not reach this adapter on their own.
		orderListView.setAdapter(adapter = new OrderAdapter(orders, this, isSelectMode, isSelectAll));
		reloadAllOrders();
		
		// BOTH enables pull-down refresh and pull-up loading; the proxies below set labels for the
		// footer (false, true) and then for the header (true, false).
		orderListView.setMode(PullMode.BOTH);
		orderListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
		orderListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
		orderListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示

		orderListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		orderListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 刷新时
		orderListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新...");// 下拉达到一定距离时，显示的提示
	}

	//加载订单
	final void reloadAllOrders() {
		// Cleared before the request, so the list never mixes old orders with freshly fetched
		// ones.
		orders.clear();
		progressDialog = AlertDialogUtil.progressAlertDialog(this);
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new OrderManageKeyCallback(this));
	}

	//搜索订单
	final void searchOrders() {
		// Trimming turns a whitespace-only entry into an empty keyword.
		searchKeyword = searchEdit.getText().toString().trim();
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new OrderManageSearchKeyCallback(this));
	}

	//重置搜索
	final void resetSearch() {
		// The keyword is refreshed on every call while one is in use. It acts only once the box is
		// empty; a non-empty keyword does nothing here.
		if (isSelectMode || searchKeyword.equals(""))
			return;
		searchKeyword = searchEdit.getText().toString().trim();

		if (searchKeyword.equals("")) {
			NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
			new NetApi(new OrderManageSearchResetKeyCallback(this));

		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 triggers this. It leaves select mode, hides the bulk bar and reloads
		// using the "num" extra, or 0 if that extra is absent.
		if (ExpressCompanyActivity.shippedResultCode == resultCode) {
			bulkShipmentLayout.setVisibility(View.GONE);
			isSelectMode = false;
			loadOrders(data.getIntExtra("num",0));
		}
		// The superclass call comes after the reload is started.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance();
		// Registers with the application-wide activity list; onDestroy removes the same instance.
		HuanXinJiApplication.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance();
		HuanXinJiApplication.removeActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call below so the analytics session brackets the visible time.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 下拉加载
	 */
	public void pullDownToRefresh(PullToRefreshBase pullToRefresh) {
		// Like loadNextPage, this shows no progress dialog and gives the pull view to its
		// callback.
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new PullDownKeyCallback(this, pullToRefresh));
	}

}
