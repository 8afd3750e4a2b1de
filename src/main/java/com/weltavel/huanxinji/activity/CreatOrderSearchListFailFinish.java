package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

/**
 * After the dialog closes, hides the list and shows the reload layout so the user can retry.
 */
class CreatOrderSearchListFailFinish implements FinishCallBack {

	final  CreatOrderEquipmentCallback page;

	CreatOrderSearchListFailFinish(CreatOrderEquipmentCallback page) {
		this.page = page;
	}

	@Override
	public void onFinish() {
		page.parent.activity.listView.setVisibility(View.INVISIBLE);
		page.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
	}

}
