/*
 * Lists notices page by page in a pull-to-refresh list that only loads more on pull-up.
 * loadNotices sets the pull labels, shows a loading dialog and asks ApiRequest for a page, with
 * NoticeLoadCallback receiving the result. Pull events go to NoticeRefreshListener and item taps
 * to NoticeItemClickListener, each built with this activity. The reload button resets paging,
 * requests again and swaps the empty layout for the list. The list, adapter, dialog and page
 * counters are package-private, so those helper classes can reach them.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.NoticeAdapter;
import com.weltavel.huanxinji.bean.AllNoticeList;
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

public class MessageCentreActivity extends BaseActivity implements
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
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView titleHeadIcon; // 头像
	@ViewInject(R.id.tv_titlebar_ok)
	private TextView titleOkText; // 确定
	@ViewInject(R.id.lvNewMessage)
	PullToRefreshListView noticeListView;
	@ViewInject(R.id.llEmpty)
	LinearLayout emptyLayout;
	@ViewInject(R.id.btn_reload)
	private Button reloadButton;
	NoticeAdapter noticeAdapter;

	LoadingDialog progressDialog;
	/**
	 * Starts empty; nothing in this class adds to it.
	 */
	List<AllNoticeList> noticeList = new ArrayList<AllNoticeList>();
	/**
	 * Page size sent with every request: 10 notices per page.
	 */
	int pageSize = 10;
	/**
	 * One more than the page loadNotices requests; with the starting value 2, the first request
	 * asks for page 1.
	 */
	int pageNum = 2;

	private void loadNotices() {
		// Only pull-up is enabled, so the list fetches further pages rather than refreshing from
		// the top. The labels below apply only to the bottom loading layout, which is the end side
		// of getLoadingLayoutProxy(false, true).
		noticeListView.setMode(PullMode.PULL_UP_TO_REFRESH);
		noticeListView.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载...");
		noticeListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		noticeListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开加载更多...");
		progressDialog = DialogUtils.progressAlertDialog(this);
		ApiRequest.GetAllNotice(pageSize, pageNum - 1);
		new ApiRequest(new NoticeLoadCallback(this));
	}

	private void bindListeners() {
		titleLeftLayout.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		noticeListView.setOnRefreshListener(new NoticeRefreshListener(this));
		noticeListView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		titleHomeIcon.setVisibility(View.GONE); // 隐藏返回主页按钮
		titleBackIcon.setVisibility(View.VISIBLE); // 显示返回按钮
		titleSearchInput.setVisibility(View.GONE); // 隐藏搜索输入框
		titleText.setVisibility(View.VISIBLE); // 显示标题
		titleText.setText("消息中心"); // 设置标题
		titleHeadIcon.setVisibility(View.GONE);
		titleOkText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btn_reload:
			// Resetting to 2 makes the reload fetch page 1 again, whatever page was reached
			// before.
			pageNum = 2;
			loadNotices();
			// The list is shown again right away, before the new page arrives, while the loading
			// dialog is up.
			emptyLayout.setVisibility(View.GONE);
			noticeListView.setVisibility(View.VISIBLE);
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
		loadNotices();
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
		setContentView(R.layout.activity_message_centre);
		// 注入控件ID
		ViewUtils.inject(this);
	}
}
