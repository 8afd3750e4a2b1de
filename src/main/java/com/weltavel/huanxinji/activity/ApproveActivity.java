/*
 * Loads one fixed article page in a WebView under a back-only title bar and lets the user retry
 * after a load error. onCreate sets up the title bar, which begins the load, and then wires the
 * back area and the reload button to onClick. A load error reveals the reload button. Tapping it
 * hides the button before loading again, so a further error shows it anew. The activity is added
 * to and removed from the application's activity list, and resume and pause are reported to
 * MobclickAgent.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

/**
 * Verification tip screen: a title bar with only a back button, over a WebView that loads url.
 */
public class ApproveActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.rl_titlebar_left)
    private RelativeLayout titleBarLeft;
    @ViewInject(R.id.iv_titlebar_home)
    private ImageView titleBarHome;
    @ViewInject(R.id.iv_titlebar_back)
    private ImageView titleBarBack;
    @ViewInject(R.id.et_titlebar_search)
    private EditText titleBarSearch;
    @ViewInject(R.id.tv_titlebar_title)
    private TextView titleBarTitle;
    @ViewInject(R.id.iv_titlebar_head)
    private ImageView titleBarHead;
    @ViewInject(R.id.tv_titlebar_ok)
    private TextView titleBarOk;
    @ViewInject(R.id.btn_reload)
    private Button reloadButton;
    @ViewInject(R.id.wvApprove)
    WebView webView;
    /**
     * Only loadContent reads this, so every retry requests the same address.
     */
    private String url = "http://school.example/Article/Alias/RenZhengTiShi";

    private void bindListeners() {
        titleBarLeft.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
    }

    private void initTitleBar() {
        titleBarHome.setVisibility(View.GONE);
        titleBarBack.setVisibility(View.VISIBLE);
        titleBarSearch.setVisibility(View.GONE);
        titleBarTitle.setVisibility(View.VISIBLE);
        titleBarTitle.setText("认证提示");
        titleBarHead.setVisibility(View.GONE);
        titleBarOk.setVisibility(View.INVISIBLE);

        // Starting the load from the title-bar setup means onCreate's call triggers the first
        // request before the listeners are bound.
        loadContent();
    }

    /** Links stay inside the WebView; a failed load shows the reload button, whose tap runs this again. */
    private void loadContent() {
        // A new client is installed on every load and overrides only the error callback, so all
        // other navigation keeps the default WebViewClient behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView itself is left as is; only the button's visibility changes, and in
                // this class only the tap in onClick hides it again.
                reloadButton.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_approve);
        ViewUtils.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitleBar uses injected views, so the injection done in setRootView must be complete
        // once super.onCreate returns.
        super.onCreate(savedInstanceState);
        HuanXinJiApplication.getInstance().addActivity(this);
        initTitleBar();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar_left:
                finish();
                break;
            case R.id.btn_reload:
                // Hiding the button first matters: if this load fails too, the error callback
                // shows it again.
                reloadButton.setVisibility(View.GONE);
                loadContent();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HuanXinJiApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
