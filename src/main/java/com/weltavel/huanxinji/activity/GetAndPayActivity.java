/*
 * Shows the user's income and expense records in a pull-to-refresh list that only loads more from
 * the bottom. The first request starts in onCreate through initTitleBar. GetAndPayLoadCallback,
 * GetAndPayRefreshListener and GetAndPayItemClickListener each receive this activity and can reach
 * its package-visible list, adapter, page fields and layouts. The reload button repeats the first
 * load and resets paging.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.RecordAdapter;
import com.weltavel.huanxinji.bean.GetAndPayList;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.pulltorefresh.PullMode;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshListView;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class GetAndPayActivity extends BaseActivity implements View.OnClickListener {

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

	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headImage;// 标题栏右部头像图片按钮

	@ViewInject(R.id.tv_titlebar_ok)
	private TextView okText;// 标题栏右部确定文本

	@ViewInject(R.id.lvGetAndPay)
	PullToRefreshListView recordList;

	@ViewInject(R.id.llEmpty)
	LinearLayout emptyLayout;
	
	@ViewInject(R.id.llNoMoneyInfo)
	LinearLayout noMoneyLayout;

	@ViewInject(R.id.btn_reload)
	private Button reloadButton;
	
	LoadingDialog progressDialog;
	RecordAdapter recordAdapter;
	/**
	 * pageIndex starts at 2, and the reload button sets it back to 2 after calling loadRecords.
	 */
	int pageSize = 10,pageIndex=2;
	List<GetAndPayList> records = new ArrayList<GetAndPayList>();
	/**
	 * 
	 * @Title: bindListeners
	 * @Description: 绑定监听器
	 * @throws
	 */
	private void bindListeners() {
		leftLayout.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		recordList.setOnRefreshListener(new GetAndPayRefreshListener(this));
		recordList.setOnItemClickListener(new GetAndPayItemClickListener(this));
	}

	private void initTitleBar() {
		homeImage.setVisibility(View.GONE);
		backImage.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("收支明细");
		headImage.setVisibility(View.GONE);
		okText.setVisibility(View.INVISIBLE);
		// The first load runs here, so it starts before bindListeners attaches the refresh and
		// item listeners in onCreate.
		loadRecords();
	}
	
	/**
	 * 加载收支记录
	 */
	final void loadRecords(){
		// Only pulling from the end is enabled, so the three labels below are set on the end
		// loading layout alone.
		recordList.setMode(PullMode.PULL_FROM_END);
		recordList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		recordList.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		recordList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		// A new progress dialog is created on every load, including each reload.
		progressDialog = DialogUtils.progressAlertDialog(GetAndPayActivity.this);
		// The cache key is checked before the request is built.
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		// The request gets this activity through GetAndPayLoadCallback for handling the response.
		new ApiRequest(new GetAndPayLoadCallback(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:// 标题栏左部图片地址栏
			finish();
			break;
		case R.id.btn_reload://重新加载
			loadRecords();
			pageIndex = 2;
			// Reload also hides the empty layout and shows the list again.
			emptyLayout.setVisibility(View.GONE);
			recordList.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);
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
		// Analytics session tracking; onResume reports the matching resume.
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
		setContentView(R.layout.activity_get_pay);
		ViewUtils.inject(this);// 使用Xutils注入View
	}
}
