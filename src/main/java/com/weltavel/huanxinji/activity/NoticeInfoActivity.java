/*
 * Shows one notice whose title, date-time text and HTML body arrive as the Intent extras
 * noticeTitle, noticeDatetime and noticeContent. onCreate sets up the title bar. loadNoticeContent
 * then fills the two text views and renders the body in the web view with zoom off, a transparent
 * background, single-column layout and a default font size of 40. When loading fails, a connected
 * network swaps the web view for the empty layout. Without a network, a dialog appears that closes
 * the screen. The reload button renders the body again and brings the web view back.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.CustomWebView;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog.OnSweetClickListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class NoticeInfoActivity extends BaseActivity implements View.OnClickListener {
	// 自定义标题栏
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backImage;
	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headImage;
	@ViewInject(R.id.tv_titlebar_ok)
	private TextView okText;
	@ViewInject(R.id.tv_noticeInfo_title)
	private TextView noticeTitleText;
	@ViewInject(R.id.tv_noticeInfo_datetime)
	private TextView noticeDatetimeText;
	@ViewInject(R.id.wvNoticeInfo)
	CustomWebView webView;
	@ViewInject(R.id.llEmpty) LinearLayout emptyLayout;
	@ViewInject(R.id.btn_reload) private Button reloadButton;
	
	// 绑定点击事件
	private void bindListeners() {
		// Only the left title area and the reload button get click handling, and the left area
		// simply closes the screen.
		leftLayout.setOnClickListener(this);
		
		reloadButton.setOnClickListener(this);
	}
	
	// 初始化视图
	private void initViews() {
		// The back icon and the fixed title are shown, while home, search and head are hidden. The
		// OK text is INVISIBLE, so it still keeps its space in the bar.
		homeImage.setVisibility(View.GONE);
		backImage.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("消息详情");
		headImage.setVisibility(View.GONE);
		okText.setVisibility(View.INVISIBLE);
		
		
		
		// 更新标题
		loadNoticeContent();
		
	}
	
	// 显示消息标题、时间和内容
	private void loadNoticeContent() {
		// An extra that is missing comes back as null, and setText shows null as empty text.
		String noticeTitle = getIntent().getStringExtra("noticeTitle");
		String noticeDatetime = getIntent().getStringExtra("noticeDatetime");
		String noticeContent = getIntent().getStringExtra("noticeContent");
		// 更新标题
		noticeTitleText.setText(noticeTitle);
		// 更新时间
		noticeDatetimeText.setText(noticeDatetime);
		// 更新内容
		webView.setVerticalScrollBarEnabled(false);
		WebSettings settings = webView.getSettings();
		// 设置使用webview推荐的窗口
        settings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
		// With a null base URL and the extra as data, the page is built from the content string
		// and not fetched by address.
		webView.loadDataWithBaseURL(null, noticeContent, "text/html", "utf-8", null);
		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色透明 
		// 调用webView控件中的方法进行适屏
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setDefaultFontSize(40);
		// A new client replaces the previous one each time this method runs, reloads included.
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				// The transparent background, layout algorithm and font size are applied again on
				// every resource load, not only once above.
				webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色透明 
				// 调用webView控件中的方法进行适屏
				webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webView.getSettings().setDefaultFontSize(40);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any error code other than 200 is treated as a failure.
				if(errorCode != 200) { // 表示出错
					View rootView = getWindow().getDecorView();
					if(rootView != null) {
						// With a network connected, the error is shown in place with the reload
						// button. Without one, the dialog's confirm button dismisses it and
						// finishes the activity.
						if(HuanXinJiApplication.getInstance().isNetWorkConnected(rootView.getContext())) {
							webView.setVisibility(View.GONE);
							emptyLayout.setVisibility(View.VISIBLE);
						}else {
							// 网络未连接
							SweetAlertDialog sadDialog = DialogUtils.alertDialog(NoticeInfoActivity.this, 0, "无法连接到服务器", 1000);
							sadDialog.hiddenImage(true);
							sadDialog.setConfirmClickListener(new OnSweetClickListener() {
								
								@Override
								public void onClick(SweetAlertDialog sweetAlertDialog) {
									sweetAlertDialog.dismiss();
									finish();
								}
							});
						}
					}
					
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			
		});
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_titlebar_left:
			finish();
			break;
		case R.id.btn_reload:  // 重新载入
			// The content is loaded again before the empty layout is hidden and the web view made
			// visible.
			loadNoticeContent();
			emptyLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			break;
		}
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with the application here and removed in onDestroy.
		HuanXinJiApplication.getInstance().addActivity(this);
		
		// 初始化视图
		initViews();
		
		// 绑定点击事件
		bindListeners();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_notice_info);
		// Injection must follow setContentView. initViews and bindListeners in onCreate rely on
		// the injected fields.
		ViewUtils.inject(this); 
	}

	

}
