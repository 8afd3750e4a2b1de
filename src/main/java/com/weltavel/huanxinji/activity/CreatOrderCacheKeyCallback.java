/*
 * Reacts to the cache-key result for the create-order screen by code. Code 1 starts auto-login and
 * routes the login result to CreatOrderSearchLoginCallback. Code 2 requests the order list with
 * the cached key and the activity's search keyword, and hands the reply to
 * CreatOrderEquipmentCallback. Code 3 shows a load-failure message, then
 * CreatOrderSearchKeyFailFinish runs. Any other code does nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

//获取缓存KEYCALLBACK
class CreatOrderCacheKeyCallback implements CacheKeyCallBack {

	final CreatOrderActivity activity;

	CreatOrderCacheKeyCallback(CreatOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getCaCheKeyCallBack(int errorCode) {
		if (errorCode == 1) {
			AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
			new AutoLoginHelper(new CreatOrderSearchLoginCallback(this));
		} else if (errorCode == 2) {
			NetApi.CreatOrderList(HuanXinJiApplication.cacheKey,
					10, 1, 0, 0,
					activity.searchKeyword, activity);
			new NetApi(new CreatOrderEquipmentCallback(this));
		} else if (errorCode == 3) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, activity.progressDialog,
					7, null, "加载失败,请重试!", null,
					1000L, new CreatOrderSearchKeyFailFinish(this));

		}

	}
}
