/*
 * Finish callback for the user-info failure dialog: closes PersonalInfoActivity, reached through
 * two parent links, once the dialog has gone.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class PersonalInfoUserInfoFailFinish implements FinishCallBack {

	final PersonalInfoUserInfoCallback parent;

	PersonalInfoUserInfoFailFinish(PersonalInfoUserInfoCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		parent.parent.activity.finish();
	}

}
