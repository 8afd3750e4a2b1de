/*
 * Clicking an attribute-picker entry closes the dialog and smoothly scrolls the scheme list to the
 * row stored under this entry's index in groupPositions, 1 pixel from the top.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class ProductEvaluationAttributeClickListener implements View.OnClickListener {

	final ProductEvaluationActivity activity;
	private final int position;

	ProductEvaluationAttributeClickListener(ProductEvaluationActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.schemeListView.smoothScrollToPositionFromTop(
				activity.groupPositions.get(position), 1);
	}

}
