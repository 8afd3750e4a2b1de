/*
 * Receives the equipment list fetched for the create-order search and closes the activity's
 * progress dialog with a message whose finish callback depends on the outcome: a list goes to
 * CreatOrderListFinish for display, while null is treated as failure and goes to
 * CreatOrderSearchListFailFinish.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.EquipmentListCallBack;

import java.util.List;

class CreatOrderEquipmentCallback implements EquipmentListCallBack {

	final CreatOrderCacheKeyCallback parent;

	CreatOrderEquipmentCallback(CreatOrderCacheKeyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void getEquipmentList(List<Equipment> list) {
		// An empty list still counts as success here; only null takes the failure path.
		if (list != null) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L,
					parent.activity.progressDialog, 6, null,
					"加载成功!", null, 1000L,
					new CreatOrderListFinish(this, list));
		} else {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L,
					parent.activity.progressDialog, 7, null,
					"加载失败,请重试!", null, 1000L,
					new CreatOrderSearchListFailFinish(this));
		}
	}
}
