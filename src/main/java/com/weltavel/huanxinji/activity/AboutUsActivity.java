/*
 * Shows an about screen: a back-only title bar over a WebView that loads one fixed page. onCreate
 * sets up the title bar, which also starts the page load, and then wires the clicks. The back area
 * finishes the activity. The reload button loads the page again and swaps the empty layout back
 * out for the WebView. The activity joins the application's activity list on create, leaves it on
 * destroy, and reports resume and pause to MobclickAgent.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.rl_titlebar_left)
    private RelativeLayout titleBarLeft;
    @ViewInject(R.id.iv_titlebar_home)
    private ImageView titleBarHome;
    @ViewInject(R.id.iv_titlebar_back)
    private ImageView titleBarBack;
    @ViewInject(R.id.et_titlebar_search)
    private EditText titleBarSearch;
    @ViewInject(R.id.tv_titlebar_title)
    TextView titleBarTitle;
    @ViewInject(R.id.iv_titlebar_head)
    private ImageView titleBarHead;
    @ViewInject(R.id.tv_titlebar_ok)
    private TextView titleBarOk;
    @ViewInject(R.id.wvAboutUs)
    WebView webView;
    @ViewInject(R.id.llEmpty)
    LinearLayout emptyLayout;
    @ViewInject(R.id.btn_reload)
    private Button reloadButton;
    private String url = "http://mp.weixin.qq.com/s?__biz=MzA4MDE2NDQ4NQ==&mid=207965281&idx=1&sn=9245a5559876abf8819a8e3012d38047&scene=23&srcid=0225TyjYpdmbuJZqDnaZFVh2#rd";

    /**
     * Both clicks go to onClick, which tells them apart by view id, so any view wired here also
     * needs a case there.
     */
    private void bindListeners() {
        titleBarLeft.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
    }

    private void initTitleBar() {
        titleBarHome.setVisibility(View.GONE);
        titleBarBack.setVisibility(View.VISIBLE);
        titleBarSearch.setVisibility(View.GONE);
        titleBarTitle.setVisibility(View.VISIBLE);
        titleBarTitle.setText("关于我们");
        titleBarHead.setVisibility(View.GONE);
        titleBarOk.setVisibility(View.INVISIBLE);

        // Because the load starts here, the first request is already under way when onCreate goes
        // on to bind the listeners.
        loadWebPage();
    }

    /**
     * Each call re-applies every setting and installs new client objects before loading url, so a
     * reload gets the same setup as the first load. Wide viewport with overview mode lays the page
     * out at its own width and scales it to fit the screen, and all zooming is turned off.
     */
    private void loadWebPage() {
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Transparent, so the layout behind shows through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // JavaScript is enabled before loadUrl, so scripts on the page run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new AboutUsWebViewClient(this));
        webView.setWebChromeClient(new AboutUsChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_about_us);
        ViewUtils.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitleBar reads injected views, so setRootView's layout and injection must already
        // have run by this point.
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
            // The layout flips back to the WebView at once, without waiting for the new load to
            // finish.
            case R.id.btn_reload:
                loadWebPage();
                emptyLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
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
