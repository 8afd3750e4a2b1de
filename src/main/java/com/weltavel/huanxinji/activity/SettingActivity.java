package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

import java.util.HashSet;
import java.util.Set;

/** 
 * @ClassName: SettingActivity 
 * @Description: 设置界面 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout titlebarLeft;
	
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon;
	
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;
	
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	
	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout rightLayout;
	
	@ViewInject(R.id.rlNewMessage)
	private RelativeLayout newMessageLayout;	// 消息中心
	
	@ViewInject(R.id.tvBadgeView)
	private TextView badgeText;
	
	@ViewInject(R.id.rlAppInfo)
	private RelativeLayout appInfoLayout;	// 关于我们
	
	@ViewInject(R.id.rlNeedHelp)
	private RelativeLayout needHelpLayout;	// 需要帮助
	
	@ViewInject(R.id.rlEvaluation)
	private RelativeLayout evaluationLayout;	// 评价
	
	@ViewInject(R.id.btnLoginOut)
	private Button logoutButton;
	
	private SharedPreferences prefs;
	
	/***************************************方法定义*************************************************/
	
	/**   
	 * @Function: initViews 
	 * @Description: 初始化View 
	 */
	private void initViews() {
		homeIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("设置");
		// INVISIBLE, not GONE, so the right part still takes up its space in the title bar.
		rightLayout.setVisibility(View.INVISIBLE);
		
		updateBadge();
	}
	
	/**   
	 * @Function: updateBadge 
	 * @Description: 显示未读消息个数 
	 */
	private void updateBadge() {
		prefs = getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE);
		// 已读公告集合
		Set<String> noticeSet = prefs.getStringSet("readNotice", new HashSet<String>());
		// 获取总公告数目
		int noticeNum = prefs.getInt("noticeNum", 0);
		
		// Unread count is the total number of notices minus the ids already read. For example,
		// noticeNum 5 with 3 read ids shows "2". Zero or less hides the badge.
		int count = noticeNum - noticeSet.size();
		if (count > 0) {
			badgeText.setText(count + "");
			badgeText.setVisibility(View.VISIBLE);
		} else {
			badgeText.setVisibility(View.GONE);
		}
	}
	
	/**   
	 * @Function: initListeners 
	 * @Description: 给控件设置监听 
	 */
	private void initListeners() {
		titlebarLeft.setOnClickListener(this);
		newMessageLayout.setOnClickListener(this);
		appInfoLayout.setOnClickListener(this);
		needHelpLayout.setOnClickListener(this);
		evaluationLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}
	
	/*****************************************Click*********************************************/
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
			
		case R.id.rlNewMessage:
			startActivity(new Intent(SettingActivity.this, MessageCentreActivity.class));
			break;
			
		case R.id.rlAppInfo:
			Intent aboutIntent = new Intent(SettingActivity.this, AboutUsActivity.class);
			startActivity(aboutIntent);
			break;
			
		case R.id.rlNeedHelp:
			Intent helpIntent = new Intent(SettingActivity.this, HelpActivity.class);
			// HelpActivity opens for both rows. Only the "activity" extra differs: "Help" here,
			// "Evaluation" below.
			helpIntent.putExtra("activity", "Help");
			startActivity(helpIntent);
			break;
			
		case R.id.rlEvaluation:
			Intent evaluationIntent = new Intent(SettingActivity.this, HelpActivity.class);
			evaluationIntent.putExtra("activity", "Evaluation");
			startActivity(evaluationIntent);
			break;
			
		case R.id.btnLoginOut:
			
			// 清空用户信息
			SharedPreferences sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.clear();
			// commit writes synchronously, so the cleared data is stored before the login screen
			// starts.
			editor.commit();
			
			// Login is launched first, then the registered activities are closed through exit().
			startActivity(new Intent(SettingActivity.this, LoginActivity.class));
			// 关闭之前的所有Activity
			HuanXinJiApplication.getInstance().exit();
			break;
		default:
			break;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_setting);
		ViewUtils.inject(this);
	}
	
	/**
	 * 以下为Activity生命周期
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);
		
		initViews();
		initListeners();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Recounts unread notices when the user comes back from another screen, such as the
		// message centre.
		updateBadge();
	}

}
