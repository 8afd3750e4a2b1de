/*
 * Handles the cache-key status for the first load of the order-creation list. Flag 1 runs
 * auto-login and passes InitLoginSuccessCallback to a new AutoLoginHelper. Flag 2 requests page 1
 * with ten rows, resets the list and adapter, and passes CreatOrderInitListCallback to a new
 * NetApi. Flag 3 shows a failure dialog that ends in EquipmentRefreshFinishCallback. Other flag
 * values do nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.adapter.EquipmentAdapter;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

class CreatOrderInitCallback implements CacheKeyCallBack {

	final CreatOrderActivity activity;

	CreatOrderInitCallback(CreatOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getCaCheKeyCallBack(int flag) {
		if (flag == 1) {
			/*
			 * 自动登录到服务器
			 */
			AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
			new AutoLoginHelper(new InitLoginSuccessCallback(this));
		} else if (flag == 2) {
			NetApi.CreatOrderList(HuanXinJiApplication.cacheKey, 10, 1, 0, 0,
					activity.searchKeyword, activity);
			// Clearing the shared list and attaching a new adapter makes page 1 replace earlier
			// rows instead of adding to them.
			activity.equipmentList.clear();
			activity.adapter = new EquipmentAdapter(
					activity.equipmentList, activity);

			activity.listView.setAdapter(activity.adapter);
			new NetApi(new CreatOrderInitListCallback(this));
		} else if (flag == 3) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L,
					activity.progressDialog, 7, null, "加载失败,请重试!",
					null, 1000L, new EquipmentRefreshFinishCallback(this));
		}

	}

}
