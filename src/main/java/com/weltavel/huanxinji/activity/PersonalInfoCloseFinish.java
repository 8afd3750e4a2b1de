/*
 * Finish callback for the cache-key failure dialog on the personal-info screen; it closes that
 * activity once the dialog has gone.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class PersonalInfoCloseFinish implements FinishCallBack {

	final PersonalInfoCacheKeyCallback parent;

	PersonalInfoCloseFinish(PersonalInfoCacheKeyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		parent.activity.finish();
	}
	
}
