/*
 * Cache-key listener for the product evaluation screen: with a key it loads the evaluation scheme,
 * passing the progress dialog along for that request to update, and without one it shows the
 * reload layout.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class ProductEvaluationSucceedCallback implements CacheKeyResultListener {

	final ProductEvaluationActivity activity;

	private final SweetAlertDialog dialog;

	ProductEvaluationSucceedCallback(ProductEvaluationActivity activity,
			SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure() {
		activity.reloadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSucceed() {
		activity.loadEvaluationScheme(dialog);
	}

}
