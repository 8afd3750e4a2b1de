/*
 * Shows the home screen: six tiles sized from the screen width, a title bar whose left and right
 * areas open the QR scanner and the settings screen, and an unread-notice badge. During onCreate,
 * the title bar setup starts a key-validity check. A valid key leads to loading the unread count,
 * and an invalid one sends the user to LoginActivity and closes this screen. The same check runs
 * again in onRestart. A JSON reply counts as a success only when both its result flag and its code
 * match ApiRequest's success constants. The camera permission request and its result callback are
 * paired by request code 120.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.weltavel.huanxinji.view.zxing.CommonScanActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.llTitleBar) 
	private LinearLayout titleBar;
	// 其余截屏模式主界面(>=Android4.4)
	@ViewInject(R.id.llNewMainBack)
	private LinearLayout backLayout;
	@ViewInject(R.id.tv_newMain_title)
	private TextView titleText;
	// 自定义主标题栏
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout rightLayout;
	@ViewInject(R.id.iv_titlebar_head)
	ImageView headImage;

	@ViewInject(R.id.llPphoneRecycling)
	private FrameLayout recyclingLayout;
	@ViewInject(R.id.iv_newMain_sjhsImage)
	private ImageView recyclingImage;
	@ViewInject(R.id.llChit)
	private FrameLayout chitLayout;
	@ViewInject(R.id.iv_newMain_rjbjImage)
	private ImageView chitImage;
	@ViewInject(R.id.llOrderManage)
	private FrameLayout orderManageLayout;
	@ViewInject(R.id.iv_newMain_ddglImage)
	private ImageView orderManageImage;
	@ViewInject(R.id.llMoneyManage)
	private FrameLayout moneyManageLayout;
	@ViewInject(R.id.iv_newMain_srglImage)
	private ImageView moneyManageImage;
	@ViewInject(R.id.tvBadgeView) TextView badgeView;
	@ViewInject(R.id.llPeopleCentre)
	private FrameLayout peopleCentreLayout;
	@ViewInject(R.id.iv_newMain_grzxImage)
	private ImageView peopleCentreImage;
	@ViewInject(R.id.llSchool)
	private FrameLayout schoolLayout;
	@ViewInject(R.id.iv_newMain_czxyImage)
	private ImageView schoolImage;
	@ViewInject(R.id.rl_newMain_spacingOne)
	private RelativeLayout spacingOne;
	@ViewInject(R.id.rl_newMain_spacingTwo)
	private RelativeLayout spacingTwo;
	@ViewInject(R.id.rl_newMain_spacingThree)
	private RelativeLayout spacingThree;
	
	/**
	 * Width of the default display in pixels. onCreate reads it before updateLayoutSizes derives
	 * the tile sizes from it.
	 */
	private int screenWidth;
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long lastExitClickTime;
	SharedPreferences preferences;
	
	// 设置图片和区域大小
	private void updateLayoutSizes() {
		// Each tile is screenWidth/3.5 pixels square, truncated to int. For example, a
		// 1080-pixel-wide screen gives 1080/3.5 = 308.57, so 308.
		int layoutWidth = (int)(screenWidth/3.5);
		// 设置图片区域
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);
		// One params object is shared by all six tiles, so they always have the same size.
		recyclingLayout.setLayoutParams(llp);
		chitLayout.setLayoutParams(llp);
		orderManageLayout.setLayoutParams(llp);
		moneyManageLayout.setLayoutParams(llp);
		peopleCentreLayout.setLayoutParams(llp);
		schoolLayout.setLayoutParams(llp);
		// 设置图片大小
		llp = new LinearLayout.LayoutParams(layoutWidth/3, layoutWidth/3);
		recyclingImage.setLayoutParams(llp);
		chitImage.setLayoutParams(llp);
		orderManageImage.setLayoutParams(llp);
		moneyManageImage.setLayoutParams(llp);
		peopleCentreImage.setLayoutParams(llp);
		schoolImage.setLayoutParams(llp);
		
		spacingOne.setLayoutParams(llp);
		spacingTwo.setLayoutParams(llp);
		spacingThree.setLayoutParams(llp);
	}
	// 初始化标题栏
	private void initTitleBar() {
		// 其余截屏模式主界面(>=Android4.4)
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
			// KITKAT is API 19. From there on, the back layout carries the m_bg background and the
			// title text is hidden. On older versions the background is removed and the title is
			// shown.
			backLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.m_bg));
			titleText.setVisibility(View.GONE);
		}else {
			backLayout.setBackgroundDrawable(null);
			titleText.setVisibility(View.VISIBLE);
		}
		titleBar.setBackgroundDrawable(null);
		
		// 自定义主标题栏
		leftLayout.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		
		// Starting the check here makes it run once during onCreate. onRestart starts it again on
		// later returns to this screen.
		checkCacheKey();
	}
	// 验证Key是否过期
	final void checkCacheKey() {
		// The progress dialog is dismissed in both the success and the error path, each time on
		// the UI thread.
		final LoadingDialog dialog = DialogUtils.progressAlertDialog(this);
		// The static request call is made before the listener-taking ApiRequest is constructed.
		// The listener below handles the reply.
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new ApiRequest(new HxjApiListener() {
			
			@Override
			public void success(final String result) {
				// runOnUiThread makes the dialog and view updates run on the UI thread, whichever
				// thread delivers the reply.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(dialog != null) {
							dialog.dismiss();
						}
						// 请求成功
						try {
							JSONObject jsonObject = new JSONObject(result);
							// A reply that fails either check, or that cannot be parsed, goes to
							// getServerError and neither logs in again nor loads the badge.
							if(ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
									&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
								JSONObject dataJsonObject = jsonObject.getJSONObject(ApiRequest.DEFAULT_DATA);
								// Key过期
								if(!dataJsonObject.getBoolean("Isvalid")) {
									// A false Isvalid means the key has expired; reLogin handles
									// that case.
									reLogin();
								} else {
									// A key that is still valid leads on to refreshing the unread
									// badge.
									loadNoticeNum();
								}
							}else {
								ApiRequest.getServerError(NewMainActivity.this);

							}
							
						} catch (JSONException e) {
							e.printStackTrace();
							ApiRequest.getServerError(NewMainActivity.this);

						}

					}
				});
			}
			
			@Override
			public void error(String errorInfo) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(dialog != null) {
							dialog.dismiss();
						}
						
						ApiRequest.getServerError(NewMainActivity.this);
					}
				});
				
			}
		});
	}

	// Key过期, 重新登录
	private void reLogin() {
		// The alert is shown, then LoginActivity is started and this screen finishes, so it is
		// removed from the back stack.
		DialogUtils.alertDialog(this, 8, "登录信息失效", 1000L);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
	
	// 获取消息数量
	final void loadNoticeNum() {
		// Unlike the key check, this request shows no progress dialog, and its error callback does
		// nothing.
		ApiRequest.GetAllNoticeNum(10, 1);
		new ApiRequest(new HxjApiListener() {

			@Override
			public void success(final String result) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
									&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {

								int noticeNum = jsonObject.getJSONObject(ApiRequest.DEFAULT_DATA).getInt("unReadCount");
								// Only a positive count sets the badge text and makes it visible.
								// A count of 0 leaves the badge as it already is.
								if(noticeNum > 0) {
									badgeView.setText(noticeNum + "");
									badgeView.setVisibility(View.VISIBLE);
								}
							}

						} catch (JSONException e) {
							// Malformed JSON is only logged, and no error is shown to the user.
							e.printStackTrace();

						}

					}
				});
			}

			@Override
			public void error(String errorInfo) {

			}
		});
	}
	
	// 获取进账和提现
	final void loadMoneyInfo() {
		ApiRequest.GetAndPayMoney(HuanXinJiApplication.cacheKey, 99999, 1);
		new ApiRequest(new HxjApiListener() {
			
			@Override
			public void success(final String result) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							JSONObject jsonObject=new JSONObject(result);
							if(ApiRequest.DEFAULT_SUCCESS==jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)&&ApiRequest.DEFAULT_SUCCESS_CODE==jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
								JSONArray listArray = jsonObject.getJSONArray(ApiRequest.DEFAULT_DATA);
								
								int inMoney = 0;
								int outMoney = 0;
								
								// Each record adds its Payment to inMoney when MoneyType is true
								// and to outMoney otherwise. For example, records (true, 50),
								// (false, 20) and (true, 30) give inMoney 80 and outMoney 20.
								for(int i = 0; i < listArray.length(); i++) {
									JSONObject listObject = listArray.getJSONObject(i);
									if(listObject.getBoolean("MoneyType")) { //进账
										inMoney += listObject.getInt("Payment");
									}else { //出账
										outMoney += listObject.getInt("Payment");
									}
									
								}
							}else{
								ApiRequest.getServerError(NewMainActivity.this);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ApiRequest.getServerError(NewMainActivity.this);
						}
					}
				});
			}
			
			@Override
			public void error(String errorInfo) {
				
			}
		});
		
	}
	
	// 绑定点击事件
	private void bindClickListeners() {
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		recyclingLayout.setOnClickListener(this);
		chitLayout.setOnClickListener(this);
		orderManageLayout.setOnClickListener(this);
		moneyManageLayout.setOnClickListener(this);
		peopleCentreLayout.setOnClickListener(this);
		schoolLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// If the camera permission is already held, the scanner opens at once. Otherwise
		// onRequestPermissionsResult, matched by the same code 120, opens it once the grant
		// arrives.
		case R.id.rl_titlebar_left:
			// 检查SDK版本, >=23版本, 必须静态请求授权
			if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// 如果没有获得权限, 则请求授权
				ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, 120);
			} else {
				startActivity(new Intent(this, CommonScanActivity.class));
			}
			break;
		case R.id.rl_titlebar_right:
			// 进入设置
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.llPphoneRecycling:
			startActivity(new Intent(this, CreatOrderActivity.class));
			break;
		case R.id.llChit:
			// Passes a fixed url extra to SchoolActivity. The llSchool case below starts the same
			// activity without one.
			Intent chitIntent = new Intent(this, SchoolActivity.class);
			chitIntent.putExtra("url", "http://school.example/Article/Alias/rejihuishou");
			startActivity(chitIntent);
			break;
		case R.id.llOrderManage:
			startActivity(new Intent(this, OrderManageActivity.class));
			break;
		case R.id.llMoneyManage:
			// TextUtils.isEmpty treats both null and an empty string as no real name. Either one
			// blocks the money screen and shows the verification alert instead.
			if(!TextUtils.isEmpty(HuanXinJiApplication.realName)) {
				startActivity(new Intent(this, MoneyManageActivity.class));
			}else {
				// 未实名认证
				DialogUtils.alertDialog(this, 8, "还没有进行实名认证",1000L);
			}
			break;
		case R.id.llPeopleCentre:
			startActivity(new Intent(this, PersonalInfoActivity.class));
			break;
		case R.id.llSchool:
			startActivity(new Intent(this, SchoolActivity.class));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with the application here and removed again in onDestroy.
		HuanXinJiApplication.getInstance().addActivity(this);
		
		// 初始化umeng更新
		UmengUpdateAgent.update(this);
		
		// This is read before the title bar, listeners and layout sizes are set up, because
		// updateLayoutSizes derives every tile and image size from it.
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		
		// 初始化标题栏
		initTitleBar();
		
		// 绑定点击事件
		bindClickListeners();
		
		// 设置图片和区域大小
		updateLayoutSizes();
		
		// 显示通知
		DialogUtils.showTopNotice(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		// Each return to this screen after it was stopped re-checks the key, which also refreshes
		// the badge when the key is valid.
		super.onRestart();
		
		// 验证Key是否过期
		checkCacheKey();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Two back presses within 2000 ms close the screen. A press at t=0 shows the toast, one at
		// t=1500 finishes, and one at t=2500 would show the toast again. A gap of exactly 2000 ms
		// also finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			if(currentTime - lastExitClickTime > 2 * 1000) {
				// 显示提醒
				Toast.makeText(this, "再次单击退出「示例应用」", Toast.LENGTH_SHORT).show();
				lastExitClickTime = System.currentTimeMillis();
			} else {
				finish();
			}
		}
		// Every key, the back key included, returns false, and super.onKeyDown is never called.
		return false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case 120:
			// An empty grantResults array is treated as denied, the same as an explicit refusal.
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startActivity(new Intent(NewMainActivity.this, CommonScanActivity.class));
			} else {
				Toast.makeText(this, "打开扫描二维码失败, 请查看系统权限是否开启", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			// Other request codes are passed to the base implementation.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_new_main);
		// ViewUtils.inject fills the @ViewInject fields from the inflated layout. It must follow
		// setContentView and precede any use of those fields.
		ViewUtils.inject(this); 
	}
}
