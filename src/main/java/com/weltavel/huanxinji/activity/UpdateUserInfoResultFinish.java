/*
 * After the update success dialog closes, sets result code 0 on UpdateUserInfoActivity with the
 * edited field's type and new value as extras, for the screen that started it to read.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.utils.FinishCallBack;

class UpdateUserInfoResultFinish implements FinishCallBack {

	final UpdateUserInfoResponse parent;

	UpdateUserInfoResultFinish(UpdateUserInfoResponse parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		Intent intent = new Intent();
		intent.putExtra("updateUserInfo_type", parent.activity.updateType);
		intent.putExtra("updateUserInfo_info", parent.activity.value);
		parent.activity.setResult(0, intent);
	}

}
