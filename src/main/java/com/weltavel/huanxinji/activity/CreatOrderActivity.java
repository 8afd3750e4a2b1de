/*
 * Lists equipment in a pull-to-refresh list with a search box. Four actions fetch data: the first
 * load, pull-down refresh, pull-up paging and typing a search. Each one first calls
 * NetApi.CheckCacheKey with the application's cache key and then creates a NetApi with its own
 * callback. The callbacks get this activity and work on the package-private state it holds: the
 * list backing the adapter, pageIndex, hasMore, searchKeyword, the progress dialog and the reload
 * layout.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.EquipmentAdapter;
import com.weltavel.huanxinji.bean.Equipment;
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

public class CreatOrderActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.rl_creat_left)
	private RelativeLayout backLayout;
	@ViewInject(R.id.et_creat_search)
	private EditText searchEdit;

	@ViewInject(R.id.plvCreatOrderList)
	PullToRefreshListView listView;

	/**
	 * Starts at 2, not 1, and is shared with the paging and refresh callbacks.
	 */
	int pageIndex = 2;
	String searchKeyword = "";

	/**
	 * The same list instance is given to the adapter, so callbacks change this list rather than
	 * replacing it, and the adapter sees the change.
	 */
	List<Equipment> equipmentList = new ArrayList<Equipment>();

	EquipmentAdapter adapter = new EquipmentAdapter(equipmentList, this);

	boolean hasMore = true;

	@ViewInject(R.id.reload_creatOrderActivity)
	LinearLayout reloadLayout;
	@ViewInject(R.id.btn_reload)
	private Button reloadButton;

	/**
	 * Created in loadData for the first load; refresh, paging and search do not show it.
	 */
	SweetAlertDialog progressDialog;

	/**
	 * Starts the first load before setting up the list. Ends are set for both directions: the
	 * (false, true) proxy labels the bottom "load more" pull and the (true, false) proxy labels
	 * the top "refresh" pull.
	 */
	private void initList() {

		loadData();

		listView.setMode(PullMode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开加载更多...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"正在加载...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新...");
	}

	/**
	 * The refresh view is passed on so the callback can end the pull animation.
	 */
	final void reloadFirstPage(final PullToRefreshBase<ListView> refreshView) {
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new CreatOrderRefreshCallback(this, refreshView));
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnRefreshListener(new CreatOrderRefreshListener(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		// The reload button belongs to the reload layout and gets its own listener instead of
		// going through onClick.
		reloadButton.setOnClickListener(new CreatOrderResetClickListener(this));
	}

	/**
	 * Same cache-key step as the other loads, then a callback that adds the next page.
	 */
	final void loadNextPage(final PullToRefreshBase<ListView> refreshView) {

		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new CreatOrderPageCallback(this, refreshView));
	}

	final void loadData() {

		progressDialog = AlertDialogUtil.progressAlertDialog(this);

		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new CreatOrderInitCallback(this));
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.creatorder_activity);
		ViewUtils.inject(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_creat_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HuanXinJiApplication.getInstance().addActivity(this);

		initList();
		bindListeners();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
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

	/**
	 * The keyword is stored before the request starts, so the callback can read the current search
	 * term from the activity.
	 */
	public void textChangeSearch() {
		searchKeyword = searchEdit.getText().toString().trim();
		
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new CreatOrderCacheKeyCallback(this));
	}
}
