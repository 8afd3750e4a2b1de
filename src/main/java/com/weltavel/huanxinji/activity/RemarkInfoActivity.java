/*
 * Shows a list of remark entries passed in by the calling screen. onCreate registers the activity
 * with the application's container and sets up a title bar that shows only the back button and the
 * title. It then reads the "remarkList" serializable extra into a RemarkListAdapter for the list
 * view and makes the left title-bar area finish the screen. onDestroy removes the activity from
 * the container, and onResume and onPause report the page to Umeng analytics.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.RemarkListAdapter;
import com.weltavel.huanxinji.bean.RemarkInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 备注详情页
 */
public class RemarkInfoActivity extends BaseActivity implements OnClickListener
{
	// 布局管理器声明
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout titleLeftLayout;										// 标题栏左边的布局管理器
	
	// 标题栏所有控件
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;													// 标题栏左边返回按钮
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon; 												// 标题栏左边的首页按钮
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;													// 标题栏的标题
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon; 												// 标题栏的头像
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;												// 标题栏的搜索输入框
	
	@ViewInject(R.id.svolc_remarkInfoActivity_list)
	private ListView listView;													// 备注信息展示列表
	private RemarkListAdapter adapter;											// 备注信息展示适配器
	/**
	 * Replaced in initData by the list from the intent, and null if the caller sent no remarkList
	 * extra.
	 */
	private ArrayList<RemarkInfo> remarkList;									// 备注信息列表集合
	
	private String title;
	
	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() 
	{
		// 左边按钮设置
		homeIcon.setVisibility(View.GONE);				// 首页按钮设置为不可见
		backIcon.setVisibility(View.VISIBLE);			// 返回按钮设置为可见
		// 标题栏中间部分设置
		searchEdit.setVisibility(View.GONE);			// 搜索输入框设置为不可见
		titleText.setVisibility(View.VISIBLE);			// 标题设置为可见
		// 右边头像设置
		headIcon.setVisibility(View.GONE);				// 头像设置为不可见
	}

	/**
	 * 设置布局文件
	 */
	@Override
	public void setRootView() 
	{
		// The layout has to be set before ViewUtils.inject so the @ViewInject ids resolve against
		// it. initTitleBar and initData rely on those injected fields not being null.
		setContentView(R.layout.remarkinfo_activity);	// 设置Activity布局文件
		ViewUtils.inject(this);							// 注入View和事件
	}

	/**
	 * 初始化数据
	 */
	private void initData()
	{
		title = "备注列表";									// 设置标题
		titleText.setText(title);
		
		remarkList = new ArrayList<RemarkInfo>();			// 初始化备注列表数据集合
		
		Intent intent = getIntent();
		// The unchecked cast assumes the caller stored an ArrayList<RemarkInfo>. A missing extra
		// leaves remarkList null, and that null is passed to the adapter.
		remarkList = (ArrayList<RemarkInfo>) intent.getSerializableExtra("remarkList");
		
		// 初始化适配器
		adapter = new RemarkListAdapter(this,remarkList);
		listView.setAdapter(adapter);						// 列表展示备注信息
		
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		// Only the left title-bar area gets this listener, so onClick acts only on
		// rl_titlebar_left.
		titleLeftLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
			case R.id.rl_titlebar_left: finish();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// 将当前Activity添加到容器中
		HuanXinJiApplication.addActivity(this);
		
		// 初始化标题栏
		initTitleBar();
		
		// 初始化数据方法
		initData();
		
		// 绑定监听器
		bindListeners();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// 将当前Activity从容器中删除
		HuanXinJiApplication.removeActivity(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	    // Umeng session tracking pairs this report with the MobclickAgent.onPause call below.
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	    MobclickAgent.onPause(this);
	}
}
