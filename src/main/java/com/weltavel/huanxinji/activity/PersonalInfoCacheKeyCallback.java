/*
 * Reacts to the cache-key result for the personal-info screen by code. Code 1 starts auto-login
 * and lets PersonalInfoLoginCallback reload the user info once login succeeds. Code 2 requests the
 * current user's info with the cached key and routes it to PersonalInfoUserInfoCallback. Code 3
 * shows a network-failure message and then closes the screen through PersonalInfoCloseFinish.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

//获取缓存KEYCALLBACK
class PersonalInfoCacheKeyCallback implements CacheKeyCallBack {

	final PersonalInfoActivity activity;

	PersonalInfoCacheKeyCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getCaCheKeyCallBack(int errorCode) {
		if (errorCode == 1) {
			AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
			new AutoLoginHelper(new PersonalInfoLoginCallback(this));
		} else if (errorCode == 2) {
			NetApi.getUserInfoFromNet(HuanXinJiApplication.cacheKey, activity);
			new NetApi(new PersonalInfoUserInfoCallback(this));
		} else if (errorCode == 3) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, activity.progressDialog,
					7, null, "加载失败，请检查网络!",
					null, 1000L,
					new PersonalInfoCloseFinish(this));
		}

	}
}
