/*
 * Lets the user evaluate one piece of equipment by ticking its scheme attributes and then
 * requesting a price. initData reads the equipment ID, resets every list and map, attaches an
 * AttributeSectionAdapter to the pinned-header list and starts a cache-key check whose success
 * callback leads to the equipment load. buildAttributeGroups sorts the attributes, takes those
 * with parentID 0 as headers and files the rest under their parent's ID. The adapter reports ticks
 * through onResult, which records the checked child IDs and each group's flag. On submit,
 * unchecked groups produce a confirm dialog; otherwise a price request follows its own cache-key
 * check.
 */
package com.weltavel.huanxinji.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.AttributeSectionAdapter;
import com.weltavel.huanxinji.bean.EquipmentAndSchemeAttributes;
import com.weltavel.huanxinji.bean.SchemeAttributes;
import com.weltavel.huanxinji.callback.ResultCallback;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyUtil;
import com.weltavel.huanxinji.view.PinnedHeaderListView;
import com.weltavel.huanxinji.view.dialog.DialogEffect;
import com.weltavel.huanxinji.view.dialog.MessageDialogBuilder;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The integer-keyed HashMaps below would otherwise draw the lint warning about sparse arrays.
 */
@SuppressLint("UseSparseArrays")
public class ProductEvaluationActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {

	@ViewInject(R.id.iv_titlebar_back)
	private ImageView backIcon;

	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;

	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeIcon;

	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headIcon;

	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;

	@ViewInject(R.id.et_titlebar_search)
	private EditText searchEdit;
	
	@ViewInject(R.id.reload_productEvaluationActivity)
	LinearLayout reloadLayout;
	
	@ViewInject(R.id.iv_productEvaluationActivity_equipmentImage)
	ImageView equipmentImageView;

	@ViewInject(R.id.tv_productEvaluationActivity_equipmentName)
	TextView equipmentNameView;

	@ViewInject(R.id.pinnedListView_productEvaluationActivity)
	PinnedHeaderListView schemeListView;
	
	@ViewInject(R.id.btn_productEvaluationActivity_submit)
	Button submitButton;
	
	@ViewInject(R.id.btn_productEvaluationActivity_back)
	private Button backButton;

	@ViewInject(R.id.btn_reload)
	private Button reloadButton;

	HttpUtils httpUtils;
	BitmapUtils bitmapUtils;

	private String pageTitle;

	int equipmentId;
	String equipmentTitle;
	EquipmentAndSchemeAttributes equipment;
	ArrayList<SchemeAttributes> schemeList;

	private ArrayList<SchemeAttributes> topAttributes;
	/**
	 * Keyed by a header's AttributesID; each value holds that header's children in sorted order.
	 */
	private HashMap<Integer, ArrayList<SchemeAttributes>> childAttributesMap;
	/**
	 * Group ID to checked flag, replaced as a whole by onResult; while it is empty,
	 * submitEvaluation finds no unchecked group.
	 */
	private HashMap<Integer, Boolean> checkedMap;

	ArrayList<Integer> checkedIds;
	/**
	 * Position of each header in the flat list of headers and their children.
	 */
	ArrayList<Integer> groupPositions;
	AttributeSectionAdapter adapter;

	MessageDialogBuilder dialog;

	@Override
	public void setRootView() {
		setContentView(R.layout.productevaluation_activity);
		ViewUtils.inject(this);

		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(this);
	}

	private void initTitleBar() {
		homeIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		headIcon.setVisibility(View.GONE);
	}

	/**
	 * equipmentId is appended to the request; the response object receives the progress dialog
	 * together with this activity.
	 */
	void loadEvaluationScheme(final SweetAlertDialog progressDialog) {
		String url = "https://api.service.example/API/Equipment/GetEquipment?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&id="
				+ equipmentId;
		httpUtils.send(HttpMethod.GET, url, new ProductEvaluationEquipmentResponse(this,progressDialog));
	}

	/**
	 * Button 1's listener gets position, which submitEvaluation sets to the index of the first
	 * unchecked header.
	 */
	private void showConfirmDialog(String title, String text, int position) {
		dialog = MessageDialogBuilder.getInstance(this);
		DialogEffect effect = DialogEffect.Sidefill;

		dialog.withTitle(title).withTitleColor("#FFFFFF")
				.withDividerColor("#11000000").withMessage(text)
				.withMessageColor("#FFFFFFFF").withDialogColor("#f08300")
				.withDuration(500).withEffect(effect).withButton1Text("确定")
				.withButton2Text("取消").isCancelableOnTouchOutside(false)

				.setButton1Click(new ProductEvaluationAttributeClickListener(this,position))

				.setButton2Click(new ProductEvaluationDismissListener(this)).show();
	}
	
	/**
	 * Example: headers A and B, where A has two children and B has one; A sits at 0 with children
	 * at 1 and 2, B at 3 with a child at 4, giving groupPositions [0, 3]. Items whose parent is
	 * not a header are left out. The lists are appended to, not cleared, so each call needs fresh
	 * lists from initData.
	 */
	void buildAttributeGroups(ArrayList<SchemeAttributes> array) {
		int position = 0;
		// Sorting first makes both the header order and each child list follow the comparator.
		sortAttributes(array);

		for (SchemeAttributes scheme : array) {
			if (scheme.getParentID() == 0) {
				topAttributes.add(scheme);
			}
		}

		// each group's position is counted across headers and their children
		for (SchemeAttributes scheme : topAttributes) {
			groupPositions.add(position);
			position++;

			ArrayList<SchemeAttributes> childItems = new ArrayList<SchemeAttributes>();
			int parentID = scheme.getAttributesID();
			for (SchemeAttributes item : array) {
				if (parentID == item.getParentID()) {
					childItems.add(item);
					position++;
				}
			}
			Log.i("mArrayList_parentPosition", groupPositions.toString());
			childAttributesMap.put(parentID, childItems);
		}
	}

	private void initData() {
		pageTitle = "产品评估";
		titleText.setText(pageTitle);
		
	    
		// Defaults to 0 when the extra is missing, and that 0 then goes into the equipment
		// request.
		equipmentId = this.getIntent().getIntExtra("equipmentID", 0);
		
		// The no_photo drawable is shown both while an image loads and when it fails.
		bitmapUtils.configDefaultLoadingImage(getResources().getDrawable(R.drawable.no_photo));
		bitmapUtils.configDefaultLoadFailedImage(getResources().getDrawable(R.drawable.no_photo));
		
		// The reload button re-runs initData, so every collection and the adapter are rebuilt
		// rather than appended to.
		schemeList = new ArrayList<SchemeAttributes>();
		topAttributes = new ArrayList<SchemeAttributes>();
		childAttributesMap = new HashMap<Integer, ArrayList<SchemeAttributes>>();
		checkedMap = new HashMap<Integer, Boolean>();

		checkedIds = new ArrayList<Integer>();
		groupPositions = new ArrayList<Integer>();

		adapter = new AttributeSectionAdapter(this, schemeListView,
				topAttributes, childAttributesMap, groupPositions, this);
		schemeListView.setAdapter(adapter);
		schemeListView.setDividerHeight(0);
		
		final SweetAlertDialog progressDialog = AlertDialogUtil.progressAlertDialog(this);
		// The final argument is true here and false for the price request in submitEvaluation.
		CacheKeyUtil.CheckCacheKey(this, progressDialog, new ProductEvaluationSucceedCallback(this, progressDialog), true);

	}

	private void sortAttributes(ArrayList<SchemeAttributes> array) {
		Collections.sort(array, new SchemeAttributesSortComparator(this));
	}

	private void bindClickListeners() {
		leftLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
	}
	
	/**
	 * Example: headers 1, 2 and 3 with checkedMap {1: true, 2: false, 3: false}; headers 2 and 3
	 * are listed, so count is 2, and j stops at 1, so the dialog points at the second header.
	 * Headers absent from checkedMap are neither listed nor stop j.
	 */
	private void submitEvaluation() {
		StringBuffer sb = new StringBuffer();
		sb.append("请对以下信息进行勾选:\n\n");
		int j = 0, count = 0;

		for (SchemeAttributes item : topAttributes) {
			for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
				// The int ID is compared with the unboxed Integer key, so the match is by value.
				if (!entry.getValue() && item.getAttributesID() == entry.getKey()) {
					sb.append(item.getAttributesTitle() + "\n");
					count++;
				}
			}
		}

		// j is the index of the first header whose entry in checkedMap is false. It is only used
		// when count > 0.
		for (SchemeAttributes item : topAttributes) {
			if (Boolean.FALSE.equals(checkedMap.get(item.getAttributesID()))) {
				break;
			}
			j++;
		}

		if (count > 0) {
			showConfirmDialog("通知", sb.toString() + "\n", j);
		} else {
			// Only reached when no header is marked false.
			final SweetAlertDialog progressDialog = AlertDialogUtil.progressAlertDialog(this);
			CacheKeyUtil.CheckCacheKey(this, progressDialog, new ProductEvaluationPriceRequest(this, progressDialog), false);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_productEvaluationActivity_submit:
			submitEvaluation();
			break;
			
		case R.id.btn_productEvaluationActivity_back:
			finish();
			break;

		case R.id.btn_reload:
			initData();
			break;
		case R.id.rl_titlebar_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike the other activities, the application instance is not fetched before registering.
		HuanXinJiApplication.addActivity(this);

		initTitleBar();
		bindClickListeners();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinJiApplication.removeActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResult(
			HashMap<Integer, HashMap<Integer, Boolean>> childCheckedMap,
			HashMap<Integer, Boolean> groupCheckedMap) {
		// Rebuilt from scratch on each callback; the outer map's keys are ignored and only child
		// entries with a true value are kept.
		checkedIds.clear();
		Iterator iter = childCheckedMap.entrySet().iterator();

		while (iter.hasNext()) {
			HashMap.Entry entry = (HashMap.Entry) iter.next();
			@SuppressWarnings("unchecked")
			HashMap<Integer, Boolean> childValue = (HashMap<Integer, Boolean>) entry
					.getValue();
			@SuppressWarnings("rawtypes")
			Iterator childIter = childValue.entrySet().iterator();

			while (childIter.hasNext()) {
				@SuppressWarnings("rawtypes")
				HashMap.Entry childEntry = (HashMap.Entry) childIter.next();

				if (((Boolean) childEntry.getValue()).booleanValue()) {
					checkedIds.add((Integer) childEntry.getKey());
				}
			}
		}

		// Keeps the caller's map itself, so later changes the caller makes to it are seen by
		// submitEvaluation.
		this.checkedMap = groupCheckedMap;

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
