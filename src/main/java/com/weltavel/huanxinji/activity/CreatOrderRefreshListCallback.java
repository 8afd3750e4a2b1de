/*
 * Finishes a pull-down refresh of CreatOrderActivity's equipment list. A list reply is appended to
 * the rows that CreatOrderRefreshCallback cleared, the refresh view's last-updated label is set to
 * the current time, and the refresh ends. A null reply shows the failure dialog, and
 * CreatOrderRefreshListFailFinish takes over from there.
 */
package com.weltavel.huanxinji.activity;

import android.text.format.DateUtils;

import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.EquipmentListCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

class CreatOrderRefreshListCallback implements EquipmentListCallBack {

	/**
	 * parent gives access to the activity; refreshView is the view whose header label gets the
	 * time.
	 */
	final CreatOrderRefreshCallback parent;
	private final PullToRefreshBase refreshView;

	CreatOrderRefreshListCallback(CreatOrderRefreshCallback parent, PullToRefreshBase refreshView) {
		this.parent = parent;
		this.refreshView = refreshView;
	}

	/**
	 * Handles the result of the first-page refresh. A null list means the request failed and leads
	 * to the failure dialog.
	 */
	@Override
	public void getEquipmentList(List<Equipment> list) {
		// Closes the progress dialog before either outcome is handled.
		if (parent.activity.progressDialog.isShowing())
			parent.activity.progressDialog.dismiss();
		if (list != null) {
			parent.activity.equipmentList.addAll(list);
			// Page 1 is now loaded, so the next pull-up request starts at page 2 and assumes more
			// rows exist.
			parent.activity.pageIndex = 2;
			// hasMore is set true even when fewer rows than the page size came back.
			parent.activity.hasMore = true;
			// Update the LastUpdatedLabel
			String label = DateUtils.formatDateTime(parent.activity.getApplicationContext(),
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			// The label uses the device locale with date and time both shown and month and weekday
			// names abbreviated.
			refreshView.getLoadingLayoutProxy()
					.setLastUpdatedLabel(label);

			// 更新数据

			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.listView.onRefreshComplete();
		} else {
			// On failure equipmentList stays as CreatOrderRefreshCallback cleared it, so the old
			// rows are gone and the reload layout is shown instead.
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, parent.activity.progressDialog, 7, null,
					"加载失败,请重试!", null, 1000L, new CreatOrderRefreshListFailFinish(this));
		}
		
	}

}
