/*
 * After auto-login succeeds during the first load, opens a new progress dialog, stores it on the
 * activity and calls textChangeSearch on the activity.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class InitLoginSuccessCallback implements LoginSuccessCallBack {

	final CreatOrderInitCallback parent;

	InitLoginSuccessCallback(CreatOrderInitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void SuccessLoginCallBack() {
		parent.activity.progressDialog = AlertDialogUtil
				.progressAlertDialog(parent.activity);
		parent.activity.textChangeSearch();
	}

}
