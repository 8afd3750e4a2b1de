/*
 * Lets the user pick a courier company and enter a tracking number for a batch of orders passed in
 * the launching Intent. The company list is fetched from the server each time the select button is
 * tapped, and the choice comes back through an options picker. Confirming checks that both values
 * are set, finds the chosen company's id and joins the order ids. It then sends everything through
 * the cache-key step and ChangeOrderCacheKeyCallback. Setup happens in setRootView, which
 * BaseActivity.onCreate calls, so views, data and listeners are ready before this class's own
 * onCreate body runs.
 */
package com.weltavel.huanxinji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.Express;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyActivity extends BaseActivity implements
View.OnClickListener {

	@ViewInject(R.id.btnExpressGoSelect)
	Button goSelectButton;

	OptionsPickerView<String> optionsPicker; // 可选选项控件
	/**
	 * Package-private so the picker and loading callbacks can use it, as with the other
	 * non-private fields.
	 */
	String selectedCompany;
	/**
	 * Keeps its last value when no company title matches in submitExpress.
	 */
	int selectedExpressId = 0;
	/**
	 * Names shown in the options picker; expressList holds the matching Express objects.
	 */
	ArrayList<String> companyNames = new ArrayList<String>();

	@ViewInject(R.id.etExpressText)
	private EditText expressNoEdit;
	@ViewInject(R.id.btnExpressCancle)
	private Button cancelButton;
	@ViewInject(R.id.btnExpressConfirm)
	private Button confirmButton;

	SweetAlertDialog progressDialog;

	/**
	 * Static and package-private, so other classes in the package can use it without an instance.
	 */
	static int shippedResultCode = 20;

	private List<Order> checkedOrders = new ArrayList<Order>();

	List<Express> expressList = new ArrayList<Express>();

	private void initData() {

		optionsPicker = new OptionsPickerView<String>(this);

		// Unchecked cast of a Serializable extra; the sender must put a List of Order under
		// "checkedList".
		checkedOrders = (List<Order>) getIntent().getSerializableExtra(
				"checkedList");
	}

	private void bindListeners() {

		goSelectButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		optionsPicker
		.setOnoptionsSelectListener(new ExpressOptionsListener(this));
	}

	/**
	 * Builds a new progress dialog on every tap of the select button, before the request starts.
	 */
	final void loadExpressCompanies() {

		progressDialog = AlertDialogUtil.progressAlertDialog(this);

		NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
		new NetApi(new ExpressCacheKeyCallback(this));

	}

	final void submitExpress() {
		// The button still shows its placeholder until a company is picked, so matching that text
		// means no choice was made.
		if (goSelectButton.getText().equals("点击选择快递公司")) {

			Toast.makeText(this, "请选择快递公司", Toast.LENGTH_SHORT).show();
		} else {

			if (TextUtils.isEmpty(expressNoEdit.getText())) {
				Toast.makeText(this, "请输入快递单号", Toast.LENGTH_SHORT).show();
			} else {

				// Matches by displayed title. No break, so if titles repeat the last match wins.
				for (int k = 0; k < expressList.size(); k++) {
					if (expressList.get(k).getTitle()
							.equals(goSelectButton.getText())) {
						selectedExpressId = expressList.get(k).getId();
					}
				}

				StringBuilder builder = new StringBuilder();

				// Joins order ids without a trailing comma: ids 5 and 9 give "5,9", and an empty
				// list gives "".
				for (int j = 0; j < checkedOrders.size(); j++) {
					if (j == checkedOrders.size() - 1) {
						builder.append(checkedOrders.get(j).getID());
					} else {
						builder.append(checkedOrders.get(j).getID());
						builder.append(",");
					}
				}

				String orderIds = builder.toString();
				// The tracking number is sent untrimmed, unlike the text checked above.
				String expressNo = expressNoEdit.getText().toString();
				NetApi.CheckCacheKey(HuanXinJiApplication.cacheKey, this);
				new NetApi(new ChangeOrderCacheKeyCallback(this, orderIds, expressNo));
			}
		}
	}

	@Override
	public void setRootView() {

		setContentView(R.layout.expresscomp_activity);
		ViewUtils.inject(this);
		// Must follow ViewUtils.inject, because bindListeners uses the injected buttons.
		initData();
		bindListeners();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnExpressGoSelect:
			loadExpressCompanies();
			break;
		case R.id.btnExpressCancle:
			finish();
			break;
		case R.id.btnExpressConfirm:
			submitExpress();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuanXinJiApplication.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.getInstance().removeActivity(this);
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
