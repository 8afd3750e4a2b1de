package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

//登录CALLBACK
class CreatOrderLoginCallback implements LoginSuccessCallBack {

	final CreatOrderCacheKeyCallback parent;

	CreatOrderLoginCallback(CreatOrderCacheKeyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void SuccessLoginCallBack() {
		parent.activity.loadData();
	}
}
