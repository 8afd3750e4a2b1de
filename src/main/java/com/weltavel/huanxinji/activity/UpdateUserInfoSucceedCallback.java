/*
 * Cache-key listener for the user-info update screen: once a key is available, it submits the
 * edited info through the activity, passing along the progress dialog for the request to update.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class UpdateUserInfoSucceedCallback implements CacheKeyResultListener {

	final UpdateUserInfoActivity activity;

	private final SweetAlertDialog dialog;

	UpdateUserInfoSucceedCallback(UpdateUserInfoActivity activity,
			SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure() {

	}

	@Override
	public void onSucceed() {
		activity.submitInfo(dialog);

	}

}
