/*
 * Swaps the equipment list for the reload layout, reaching CreatOrderActivity through
 * CreatOrderEquipmentCallback's parent.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

/**
 * After the dialog closes, hides the list and shows the reload layout so the user can retry.
 */
class CreatOrderSearchListFailFinish implements FinishCallBack {

	final  CreatOrderEquipmentCallback parent;

	CreatOrderSearchListFailFinish(CreatOrderEquipmentCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		// INVISIBLE keeps the list's space in the layout, unlike GONE.
		parent.parent.activity.listView.setVisibility(View.INVISIBLE);
		parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
	}

}
