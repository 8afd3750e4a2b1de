/*
 * After a successful automatic login, restarts the search by calling loadData on the activity held
 * by the cache-key callback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

//登录CALLBACK
class CreatOrderSearchLoginCallback implements LoginSuccessCallBack {

	final CreatOrderCacheKeyCallback parent;

	CreatOrderSearchLoginCallback(CreatOrderCacheKeyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void SuccessLoginCallBack() {
		parent.activity.loadData();
	}
}
