/*
 * Handles the fetched user record for the personal-info screen. A record leads to a success
 * message, after which PersonalInfoUserInfoFinish fills the fields. Null blanks all five text
 * fields and shows a failure message, after which PersonalInfoUserInfoFailFinish closes the
 * screen.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Manager;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.UserInfoCallBack;

//获取使用者信息
class PersonalInfoUserInfoCallback implements UserInfoCallBack {

	final PersonalInfoCacheKeyCallback parent;

	PersonalInfoUserInfoCallback(PersonalInfoCacheKeyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void getUserInfoCallBack(Manager manager) {
		if (manager != null) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L,
					parent.activity.progressDialog, 6, null,
					"加载成功!", null, 1000L,
					new PersonalInfoUserInfoFinish(this, manager));

		} else {
			// The fields are blanked before the dialog starts, so no earlier values stay visible
			// while the failure message shows.
			parent.activity.realNameText.setText("");
			parent.activity.emailText.setText("");
			parent.activity.telephoneText.setText("");
			parent.activity.userNameText.setText("");
			parent.activity.limitText.setText("");
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L,
					parent.activity.progressDialog, 7, null,
					"加载失败,请检查网络!", null, 1000L,
					new PersonalInfoUserInfoFailFinish(this));
		}
	}
}
