/*
 * Shows a transaction-in-progress order. setRootView inflates the layout and injects the annotated
 * views with xUtils. It then hides the home icon and the right-hand area, sets the title and order
 * number, and makes the left area close the page.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 交易中订单详情: 显示传入的订单(extra orderId)
 */
public class DealingActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout rightLayout;
	@ViewInject(R.id.tv_dealing_orderId)
	private TextView orderIdText;

	@Override
	public void onClick(View v) {
		// Only the left title-bar area is registered, so any click that reaches here closes the
		// page.
		finish();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_dealing);
		// Injection comes after setContentView so the annotated views exist; the fields are null
		// before it.
		ViewUtils.inject(this);
		homeImage.setVisibility(View.GONE);
		titleText.setText("交易详情");
		rightLayout.setVisibility(View.INVISIBLE);
		// A missing orderId extra shows "null" after the label, because string concatenation
		// prints null that way.
		orderIdText.setText("订单编号: " + getIntent().getStringExtra("orderId"));
		leftLayout.setOnClickListener(this);
	}
}
