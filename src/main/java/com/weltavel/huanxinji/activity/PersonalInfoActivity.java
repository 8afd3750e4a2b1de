/*
 * Shows the signed-in manager's profile and opens an edit screen for name, email, phone or
 * password. setRootView blanks the text views, starts the profile load (progress dialog, cache-key
 * check, NetApi callback), sets up the title bar and binds clicks. Each edit icon starts
 * UpdateUserInfoActivity with a type code from 0 to 3, the user ID and the cache key. The returned
 * type and text update both the static currentManager and the matching text view. Every click
 * handler and result handler reads currentManager, so the load must have filled it first.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.Manager;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;

	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon;

	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon;

	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;

	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;

	@ViewInject(R.id.tvRealName)
	TextView realNameText;

	@ViewInject(R.id.tvEmail)
	TextView emailText;

	@ViewInject(R.id.tvTelphoneNum)
	TextView telephoneText;

	@ViewInject(R.id.tvLimis)
	TextView limitText;

	@ViewInject(R.id.tvUserName)
	TextView userNameText;

	@ViewInject(R.id.ivUpdateName)
	private ImageView updateNameIcon;

	@ViewInject(R.id.ivUpdateEmail)
	private ImageView updateEmailIcon;

	@ViewInject(R.id.ivUpdateTelphoneNum)
	private ImageView updatePhoneIcon;

	@ViewInject(R.id.ivUpdatePwd)
	private ImageView updatePwdIcon;
	
	@ViewInject(R.id.btnLoginOut)
	private Button logoutButton;
	
	SweetAlertDialog progressDialog;
	/**
	 * Static and null at start; onClick and onActivityResult both dereference it, so it has to be
	 * set before either runs.
	 */
	static Manager currentManager = null;

	@Override
	public void setRootView() {
		setContentView(R.layout.personalinfo_activity);
		ViewUtils.inject(this);
		// Blanks the fields and then starts loadUserInfo, so no stale values are shown while the
		// request is running.
		clearInfoViews();
		initTitleBar();
		bindListeners();
	}

	private void clearInfoViews() {
		realNameText.setText("");
		emailText.setText("");
		telephoneText.setText("");
		userNameText.setText("");
		limitText.setText("");

		loadUserInfo();
	}

	private void initTitleBar() {
		homeIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		headIcon.setVisibility(View.GONE);
		titleText.setText("个人信息");
	}

	private void bindListeners() {
		updateNameIcon.setOnClickListener(this);
		updateEmailIcon.setOnClickListener(this);
		updatePhoneIcon.setOnClickListener(this);
		updatePwdIcon.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
	
	final void loadUserInfo()
	{
		// The dialog is created before the request so it is already showing while the cache key is
		// checked.
		progressDialog = AlertDialogUtil.progressAlertDialog(this);
		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new PersonalInfoCacheKeyCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {
			// Bundle.getInt returns 0 when the key is missing, so a result without a type is
			// treated as a name change.
			int type = data.getExtras().getInt("updateUserInfo_type");
			String txt = data.getExtras().getString("updateUserInfo_info");
			// Only types 0 to 2 change anything; type 3 (password) and any other value match no
			// case and leave the screen as it is.
			switch (type) {
			case 0:
				currentManager.setRealName(txt);
				realNameText.setText(txt);
				break;

			case 1:
				currentManager.setEmail(txt);
				emailText.setText(txt);
				break;

			case 2:
				currentManager.setTelephone(txt);
				telephoneText.setText(txt);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Starts true and stays true only for the back tap; every other branch, default included,
		// clears it and so launches the edit screen.
		boolean backTapped = true;
		Intent intent = new Intent(this, UpdateUserInfoActivity.class);
		Bundle bundle = new Bundle();
		// Read before the switch, so even the back tap needs currentManager to be non-null.
		bundle.putInt("userID", currentManager.getID());
		bundle.putString("cacheKey", HuanXinJiApplication.cacheKey);

		switch (v.getId()) {
		case R.id.ivUpdateName:
			backTapped = false;
			bundle.putInt("updateUserInfo_type", 0);
			bundle.putString("updateUserInfo_title", "姓名修改");
			bundle.putString("updateUserInfo_hint", "请输入要修改的姓名");
			bundle.putString("updateUserInfo_tips", "请输入正确的姓名，否则修改失败");
			bundle.putString("updateUserInfo_url", "http://");
			break;

		case R.id.ivUpdateEmail:
			backTapped = false;
			bundle.putInt("updateUserInfo_type", 1);
			bundle.putString("updateUserInfo_title", "邮箱修改");
			bundle.putString("updateUserInfo_hint", "请输入要修改的邮箱");
			bundle.putString("updateUserInfo_tips", "请输入正确的邮箱，否则修改失败");
			bundle.putString("updateUserInfo_url", "http://");
			break;

		case R.id.ivUpdateTelphoneNum:
			backTapped = false;
			bundle.putInt("updateUserInfo_type", 2);
			bundle.putString("updateUserInfo_title", "手机号码修改");
			bundle.putString("updateUserInfo_hint", "请输入要修改的手机号码");
			bundle.putString("updateUserInfo_tips", "请输入正确的手机号码，否则修改失败");
			bundle.putString("updateUserInfo_url", "http://");
			break;

		case R.id.ivUpdatePwd:
			backTapped = false;
			bundle.putInt("updateUserInfo_type", 3);
			bundle.putString("updateUserInfo_title", "密码修改");
			bundle.putString("updateUserInfo_hint", "请输入要修改的密码");
			bundle.putString("updateUserInfo_tips", "请输入正确格式的密码，否则修改失败");
			bundle.putString("updateUserInfo_url", "http://");
			break;

		case R.id.rl_titlebar_left:
			finish();
			break;

		default:
			backTapped = false;
			break;
		}

		if (!backTapped) {
			intent.putExtras(bundle);
			// Request code 0 is not checked on return; onActivityResult acts on any non-null
			// result data.
			startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance();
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
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
