/*
 * Closes the product evaluation activity's dialog on click, leaving the list and its scroll
 * position unchanged.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class ProductEvaluationDismissListener implements View.OnClickListener {

	final ProductEvaluationActivity activity;

	ProductEvaluationDismissListener(ProductEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
