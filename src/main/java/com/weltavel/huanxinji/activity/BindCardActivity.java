/*
 * Collects a holder name and a bank card number and submits them to bind a card for the current
 * user. A CardNumberWatcher is attached to the card field, and a tap on the title bar's right area
 * runs submitCard. submitCard checks the inputs in a fixed order. Only when all checks pass does
 * it open a progress dialog and send the request through ApiRequest, with a BindCardCallback that
 * carries the cleaned number, the name and the application's person id. Each failed check ends
 * with a short toast naming the missing or malformed field.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.BankCardUtils;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class BindCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the progress dialog opened by submitCard. Each submit replaces it with a new one, and
     * it is package-visible.
     */
    LoadingDialog sweetAlertDialog;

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

    @ViewInject(R.id.etPeopleName)
    private EditText nameInput;
    @ViewInject(R.id.etCardNum)
    EditText cardNumberInput;//银行卡卡号输入

    private void bindListeners() {
        titleBarLeft.setOnClickListener(this);
        // The right title-bar area is this screen's submit control, routed through onClick.
        titleBarRight.setOnClickListener(this);

        cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
    }


    private void initTitleBar() {
        titleBarHome.setVisibility(View.GONE);
        titleBarBack.setVisibility(View.VISIBLE);
        titleBarSearch.setVisibility(View.GONE);
        titleBarTitle.setVisibility(View.VISIBLE);
        titleBarTitle.setText("添加银行卡");
        titleBarHead.setVisibility(View.GONE);
        // The OK label is made visible here, and taps on the right title-bar area submit the form.
        titleBarOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_bind_card);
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
        bindListeners();
    }

    int cardCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar_left:
                finish();
                break;
            case R.id.rl_titlebar_right:
                submitCard();
                break;
        }
    }

    /**
     * The checks run as follows: name first, then an empty card number, then the number's format.
     * With both fields blank, only the name prompt appears. Spaces are stripped before the format
     * check and before sending, so "1234 5678" is checked and sent as "12345678". A name keeps its
     * inner spaces, since only its ends are trimmed.
     */
    final void submitCard() {
        //名称验证
        if (!nameInput.getText().toString().trim().equals("")) {
            String name = nameInput.getText().toString().trim();
            if (!cardNumberInput.getText().toString().trim().equals("")) {
                String cardNumber = cardNumberInput.getText().toString().trim().replace(" ", "");
                if (BankCardUtils.isBankCard(cardNumber)) {
                    String personId = HuanXinJiApplication.personId;
                    // The dialog opens before the request is built, so it is already on screen
                    // while the call runs.
                    sweetAlertDialog = DialogUtils.progressAlertDialog(this);
                    ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
                    new ApiRequest(new BindCardCallback(this, cardNumber, name, personId));
                } else {
                    Toast.makeText(BindCardActivity.this, "银行卡卡号格式不正确", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BindCardActivity.this, "请输入银行卡卡号", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BindCardActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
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
