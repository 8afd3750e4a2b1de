/*
 * Merges one page of equipment rows into the activity's shared list. A full page of ten rows is
 * appended, the last-updated label is set to the current date and time, and pageIndex moves
 * forward. A shorter page is treated as the last page. Its rows are appended only while hasMore is
 * true, hasMore is then cleared, and the label reads as the last page. A null list shows a failure
 * dialog that ends in PageFinishCallback.
 */
package com.weltavel.huanxinji.activity;

import android.text.format.DateUtils;

import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.EquipmentListCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

class PageEquipmentCallback implements EquipmentListCallBack {

	final CreatOrderPageCallback parent;
	private final PullToRefreshBase refreshView;

	PageEquipmentCallback(CreatOrderPageCallback parent, PullToRefreshBase refreshView) {
		this.parent = parent;
		this.refreshView = refreshView;
	}

	@Override
	public void getEquipmentList(List<Equipment> list) {

		if (list != null) {

			// Ten matches the page size sent by CreatOrderPageCallback. For example, with
			// pageIndex 2, a page of 10 rows moves it to 3, while a page of 7 rows leaves it at 2.
			if (list.size() == 10) {
				parent.activity.equipmentList.addAll(list);
				String label = DateUtils.formatDateTime(
						parent.activity.getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				parent.activity.adapter.notifyDataSetChanged();
				parent.activity.listView.onRefreshComplete();
				parent.activity.pageIndex++;
			} else {
				// A short page keeps the same pageIndex, so another pull asks for the same page
				// again. Clearing hasMore stops those rows from being appended a second time. An
				// empty list also takes this path.
				if (parent.activity.hasMore) {
					if (parent.activity.equipmentList.size() < 10) {
						parent.activity.equipmentList.addAll(list);
						parent.activity.hasMore = false;
					} else {
						parent.activity.equipmentList.addAll(list);
						parent.activity.hasMore = false;
					}
				}

				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						"已经是最后一页");
				parent.activity.adapter.notifyDataSetChanged();
				parent.activity.listView.onRefreshComplete();
			}
		} else {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, parent.activity.progressDialog, 7, null,
					"加载失败,请重试!", null, 1000L, new PageFinishCallback(this));
		}
	}

}
