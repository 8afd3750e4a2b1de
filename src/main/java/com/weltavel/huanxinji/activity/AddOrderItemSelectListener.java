/*
 * Handles a pick from the network-type item list: a real position puts that item's text on
 * AddOrderActivity's netWorkTypeButton in black.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Color;

import com.weltavel.huanxinji.view.alertview.OnItemClickListener;

class AddOrderItemSelectListener implements OnItemClickListener {

	final AddOrderActivity activity;

	private final String[] items;

	AddOrderItemSelectListener(AddOrderActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(Object item, int position) {
		// Position -1 is ignored, so the button keeps its text and color; otherwise position 1 of
		// items {A, B} shows B.
		if (position != -1) {
			activity.netWorkTypeButton.setTextColor(Color.BLACK);
			activity.netWorkTypeButton.setText(items[position]);
		}

	}

}
