/*
 * Bottom panel for choosing a courier company and typing a tracking number, which it returns to
 * the caller with result code 100. initData creates the picker and its lists, starts
 * ExpressListLoader behind a cache-key check and slides the panel in. Confirm checks that both
 * values are set, puts them into the result intent and closes. The cancel button and Back also
 * close, by playing a 300 ms slide-out and then posting FinishActivityTask. This class only reads
 * selectedExpressName and selectedExpressId. They are package-visible, so ExpressPickerListener
 * and other classes given this activity can set them.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.view.ClearEditText;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderExpressInfoActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_express_main)
	private LinearLayout expressLayout;

	@ViewInject(R.id.btnExpressGoSelect)
	Button goSelectButton;

	@ViewInject(R.id.etExpressText)
	private ClearEditText expressNoEdit;

	@ViewInject(R.id.btnExpressCancle)
	private Button cancelButton;

	@ViewInject(R.id.btnExpressConfirm)
	private Button confirmButton;

	private String expressNo;

	OptionsPickerView<String> optionsPicker;
	String selectedExpressName;
	/**
	 * Stays 0 until something outside this class sets it. confirm sends it only when
	 * selectedExpressName is non-empty.
	 */
	int selectedExpressId;
	ArrayList<String> expressNames;
	HashMap<String, Integer> expressIdMap;
	HttpUtils httpUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HuanXinJiApplication.addActivity(this);
		// initData creates optionsPicker. It must run before bindListeners,
		// which attaches the select listener to it.
		initData();
		bindListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back plays the slide-out close instead of finishing at once. Other keys get default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initData() {
		optionsPicker = new OptionsPickerView<String>(this);
		expressNames = new ArrayList<String>();
		expressIdMap = new HashMap<String, Integer>();
		loadExpressCompanies();

		Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
		slideIn.setDuration(300);
		// setFillAfter keeps the panel at the animation's end position instead of snapping back
		// when the 300 ms run ends.
		slideIn.setFillAfter(true);
		expressLayout.startAnimation(slideIn);

	}

	private void bindListeners() {
		goSelectButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		optionsPicker.setOnoptionsSelectListener(new ExpressPickerListener(this));
	}

	private void loadExpressCompanies() {

		// One dialog instance is handed to both the loader and the cache-key check.
		final SweetAlertDialog progress = AlertDialogUtil.progressAlertDialog(this);

		ExpressListLoader expressListLoader = new ExpressListLoader(this, progress);

		CacheKeyUtil.CheckCacheKey(this, progress, expressListLoader, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnExpressGoSelect:
			optionsPicker.show();
			break;

		case R.id.btnExpressCancle:
			cancel();
			break;
		case R.id.btnExpressConfirm:
			confirm();
			break;
		}
	}

	private void confirm() {
		expressNo = expressNoEdit.getText().toString().trim();
		// The tracking number is trimmed first, so a number of only spaces counts as empty. In
		// that case only an alert is shown, no result is set and the panel stays open.
		if (TextUtils.isEmpty(selectedExpressName) || TextUtils.isEmpty(expressNo)) {
			AlertDialogUtil.alertDialog(this, 7, "物流信息填写不完整~", 1000);
		} else {

			Intent sdIntent = new Intent();
			// The id goes out as a string. OrderInfoActivity reads both extras back with
			// getStringExtra when it receives request and result code 100.
			sdIntent.putExtra("expressID", String.valueOf(selectedExpressId));
			sdIntent.putExtra("expressNo", expressNo);
			// OrderInfoActivity acts on the result only when it carries result code 100.
			setResult(100, sdIntent);
			cancel();
		}

	}

	public void cancel() {
		Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
		slideOut.setDuration(300);
		slideOut.setFillAfter(true);
		expressLayout.startAnimation(slideOut);

		// FinishActivityTask is posted to run after the same 300 ms the slide-out lasts, so the
		// animation can play out first.
		expressLayout.postDelayed(new FinishActivityTask(this), 300);

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.expresscomp_activity);
		ViewUtils.inject(this);
		httpUtils = new HttpUtils();
	}
}
