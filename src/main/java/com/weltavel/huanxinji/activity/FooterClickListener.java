/*
 * A click handler that asks EvaluationImageActivity to show its image-source dialog, whichever
 * view it is attached to.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	final EvaluationImageActivity activity;

	FooterClickListener(EvaluationImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showImageSourceDialog();
	}
}
