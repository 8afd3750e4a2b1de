/*
 * Handles the cache-key status when a later page of the order-creation list is loaded. Flag 1
 * opens a new progress dialog, runs auto-login and passes PageLoginSuccessCallback to a new
 * AutoLoginHelper. Flag 2 requests ten rows at activity.pageIndex and passes PageEquipmentCallback
 * to a new NetApi. Flag 3 shows a failure dialog that ends in PageErrorFinishCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class CreatOrderPageCallback implements CacheKeyCallBack {

	final CreatOrderActivity activity;
	private final PullToRefreshBase refreshView;

	CreatOrderPageCallback(CreatOrderActivity activity, PullToRefreshBase refreshView) {
		this.activity = activity;
		this.refreshView = refreshView;
	}

	@Override
	public void getCaCheKeyCallBack(int flag) {
		if (flag == 1) {
			/*
			 * 自动登录到服务器
			 */
			activity.progressDialog = AlertDialogUtil
					.progressAlertDialog(activity);
			AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);

			new AutoLoginHelper(new PageLoginSuccessCallback(this, refreshView));
		} else if (flag == 2) {
			// Unlike the first load, the list and adapter are not reset here, so
			// PageEquipmentCallback adds the new rows after the rows already shown.
			NetApi.CreatOrderList(HuanXinJiApplication.cacheKey, 10, activity.pageIndex, 0, 0,
					activity.searchKeyword, activity);
			new NetApi(new PageEquipmentCallback(this, refreshView));
		} else if (flag == 3) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L,
					activity.progressDialog, 7, null, "加载失败,请重试!",
					null, 1000L, new PageErrorFinishCallback(this));
		}
	}
}
