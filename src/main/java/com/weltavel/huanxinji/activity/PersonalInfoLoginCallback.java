/*
 * After auto-login succeeds, reloads the personal-info screen's user info by calling loadUserInfo
 * on the activity held by the owning PersonalInfoCacheKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

//登录CALLBACK
class PersonalInfoLoginCallback implements LoginSuccessCallBack {

	final PersonalInfoCacheKeyCallback cacheKeyCallback;

	PersonalInfoLoginCallback(PersonalInfoCacheKeyCallback cacheKeyCallback) {
		this.cacheKeyCallback = cacheKeyCallback;
	}

	@Override
	public void SuccessLoginCallBack() {
		cacheKeyCallback.activity.loadUserInfo();
	}
}
