/*
 * Retry button for the create-order screen: hides the reload layout, shows the list again, empties
 * the equipment list and calls loadData to fetch afresh.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class CreatOrderResetClickListener implements View.OnClickListener {

	final CreatOrderActivity activity;

	CreatOrderResetClickListener(CreatOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reloadLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.equipmentList.clear();
		activity.loadData();
	}

}
