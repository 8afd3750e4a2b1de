/*
 * Runs after the success dialog closes and replaces the create-order list contents with the
 * fetched list, resetting the paging state and binding a fresh EquipmentAdapter to the list view.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.adapter.EquipmentAdapter;
import com.weltavel.huanxinji.utils.FinishCallBack;

import java.util.List;

class CreatOrderListFinish implements FinishCallBack {

	private final List list;

	final CreatOrderEquipmentCallback parent;

	CreatOrderListFinish(CreatOrderEquipmentCallback parent, List list) {
		this.parent = parent;
		this.list = list;
	}

	@Override
	public void onFinish() {
		// Clearing first means the list holds only this result; pageIndex 2 and hasMore true
		// become the paging state the activity keeps.
		parent.parent.activity.equipmentList.clear();
		parent.parent.activity.pageIndex = 2;
		parent.parent.activity.hasMore = true;
		parent.parent.activity.equipmentList.addAll(list);
		parent.parent.activity.adapter = new EquipmentAdapter(
				parent.parent.activity.equipmentList, parent.parent.activity);
		parent.parent.activity.listView
				.setAdapter(parent.parent.activity.adapter);
	}

}
