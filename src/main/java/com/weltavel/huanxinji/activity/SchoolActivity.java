package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/** 
 * @ClassName: SchoolActivity 
 * @Description: 学堂网页 
 */
public class SchoolActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout titlebarLeft;
	
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon;
	
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;
	
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	
	@ViewInject(R.id.tv_titlebar_title)
	TextView titleText;
	
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon;
	
	@ViewInject(R.id.tv_titlebar_ok)
	private TextView okText;
	
	@ViewInject(R.id.wvSchool)
	WebView webView;
	
	@ViewInject(R.id.llEmpty)
	LinearLayout emptyLayout;	// 页面为空提示
	
	@ViewInject(R.id.btn_reload)
	private Button reloadButton;
	
	LoadingDialog progressDialog;	// 进入下一页等待提示
	
	/**
	 * Default page, used only when the starting intent has no non-empty "url" extra.
	 */
	private String url = "http://school.portal.example/";

	/****************************************方法**********************************************/
	
	/**   
	 * @Function: initListeners 
	 * @Description: 给控件设置监听 
	 */
	private void initListeners() {
		titlebarLeft.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
	}

	/**   
	 * @Function: initViews 
	 * @Description: 初始化 View
	 */
	private void initViews() {
		homeIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		headIcon.setVisibility(View.GONE);
		okText.setVisibility(View.INVISIBLE);
		
		progressDialog = DialogUtils.progressAlertDialog(this);
		
		loadWebPage();
	}

	/**
	 * 加载网页
	 */
	private void loadWebPage() {
		
		// An empty or missing "url" extra keeps the current url. A non-empty one replaces it and
		// becomes the start page that back navigation checks against.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
			url = getIntent().getStringExtra("url");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
			titleText.setText(getIntent().getStringExtra("title"));
		}
		
		webView.setVerticalScrollBarEnabled(false);
		
		WebSettings setting = webView.getSettings();
        // Wide viewport with overview mode lays the page out at its own width, then zooms out so
        // it fits the screen.
        setting.setUseWideViewPort(true);  
        setting.setLoadWithOverviewMode(true);  
        //不显示webview缩放按钮  
        setting.setBuiltInZoomControls(false);  
        setting.setSupportZoom(false);  
        setting.setDisplayZoomControls(false);
		
		// Transparent, so the layout behind the WebView shows through.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// 防止内容跳转时，打开手机的浏览器
		webView.setWebViewClient(new SchoolWebViewClient(SchoolActivity.this));

		webView.setWebChromeClient(new SchoolWebChromeClient(SchoolActivity.this));

		// The reload button calls loadWebPage again, which reapplies these settings and reloads
		// url.
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// The activity is left when the WebView shows exactly the start url, has no url or has no
		// page to go back to. Otherwise it steps back one page in its own history.
		if (url.equals(webView.getUrl()) || "".equals(webView.getUrl())
				|| webView.getUrl() == null || !webView.canGoBack()) {
			super.onBackPressed();
		} else {
			webView.goBack();
		}
	}
	
	/****************************************Click**********************************************/
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_titlebar_left:
			
			// 判断WebView是否有上一页，如果有先回到上一页，如果没有就返回上一页面
			if (url.equals(webView.getUrl()) || "".equals(webView.getUrl())
					|| webView.getUrl() == null || !webView.canGoBack()) {
				finish();
			} else {
				webView.goBack();
			}	
			break;

		case R.id.btn_reload:
			
			loadWebPage();
			break;
			
		default:
			break;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_school);
		// ViewUtils.inject fills the @ViewInject fields from this layout, so it must run after
		// setContentView.
		ViewUtils.inject(this);
	}
	
	/**
	 * 以下为Activity生命周期
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the application until onDestroy, so the application can close it
		// together with the other open screens.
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
		// Umeng session tracking; every onResume call is paired with onPause.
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

}
