/*
 * Lists the current user's bank cards in a swipe-menu list, with an add button that opens
 * BindCardActivity. onCreate sets up the title bar, requests the list and binds the listeners.
 * requestCardList shows a progress dialog, checks the application's cache key and sends an
 * ApiRequest with a CardInfoCallback for this activity. onRestart requests the list again, so
 * coming back from adding a card brings a fresh list. Swipe-menu item taps go to
 * CardMenuItemListener, and any touch that no view consumes closes an open menu.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.BankCardAdapter;
import com.weltavel.huanxinji.bean.BankCardInfo;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.weltavel.huanxinji.view.swipemenu.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CardInfoActivity extends BaseActivity implements View.OnClickListener {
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
    @ViewInject(R.id.rl_titlebar_right)
    private RelativeLayout titleBarRight;
    @ViewInject(R.id.iv_titlebar_head)
    private ImageView titleBarHead;
    @ViewInject(R.id.tv_titlebar_ok)
    private TextView titleBarOk;

    @ViewInject(R.id.lvCardInfo)
    SwipeMenuListView cardListView;//银行卡列表
    @ViewInject(R.id.llNoCardInfo)
    LinearLayout noCardLayout;//无银行卡
    @ViewInject(R.id.llEmpty)
    LinearLayout emptyLayout;//网络异常

    @ViewInject(R.id.btn_reload)
    private Button reloadButton;

    BankCardAdapter adapter;

    LoadingDialog dialog;
    /**
     * Starts as an empty list rather than null, so code reading it before the first response sees
     * no cards.
     */
    List<BankCardInfo> cards = new ArrayList<BankCardInfo>();//银行卡列表

    /**
     * Converts density-independent pixels to pixels for this display and truncates the fraction.
     * For example, 90 dp at density 1.5 gives 135, and 25 dp gives 37 from 37.5.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void reloadCards() {
        // Reload takes the same path as the first load and as onRestart.
        requestCardList();
    }

    final void requestCardList() {
        // Each request opens a new dialog and stores it in dialog, replacing any earlier
        // reference.
        dialog = DialogUtils.progressAlertDialog(CardInfoActivity.this);
        ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, CardInfoActivity.this);
        new ApiRequest(new CardInfoCallback(this));
    }

    private void bindListeners() {
        titleBarLeft.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        titleBarRight.setOnClickListener(this);
        cardListView.setOnMenuItemClickListener(new CardMenuItemListener(this));
    }

    private void initTitleBar() {
        titleBarHome.setVisibility(View.GONE);
        titleBarBack.setVisibility(View.VISIBLE);
        titleBarSearch.setVisibility(View.GONE);
        titleBarTitle.setVisibility(View.VISIBLE);
        titleBarTitle.setText("我的银行卡");
        titleBarHead.setVisibility(View.GONE);
        titleBarOk.setText("添加");
        titleBarOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_card_info);
        ViewUtils.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HuanXinJiApplication.getInstance().addActivity(this);
        initTitleBar();
        reloadCards();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar_left:
                finish();
                break;
            case R.id.rl_titlebar_right:
                // No result is requested; the list is refreshed by onRestart when this screen
                // comes back to the front.
                startActivity(new Intent(CardInfoActivity.this, BindCardActivity.class));//添加银行卡
                break;
            case R.id.btn_reload:
                reloadCards();
                // The list is shown again at once, before the new request has answered.
                emptyLayout.setVisibility(View.GONE);
                cardListView.setVisibility(View.VISIBLE);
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on each return from being stopped, but not on the first start, which onCreate
        // covers.
        requestCardList();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Activity.onTouchEvent only sees touches that no view consumed, so a tap outside the list
        // folds an open swipe menu before the default handling runs.
        cardListView.smoothCloseMenu();
        return super.onTouchEvent(ev);
    }

}
