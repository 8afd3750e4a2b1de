/*
 * Routes a pull-down refresh by cache-key status. It keeps the refresh view so that the login and
 * list callbacks it creates can update that view's label and end its animation.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

/**
 * Handles the cache-key result for a pull-down refresh. Flag 1 logs in again, flag 2 reloads page
 * 1, and flag 3 shows the failure dialog. Any other flag does nothing.
 */
class CreatOrderRefreshCallback implements CacheKeyCallBack {

	final CreatOrderActivity activity;
	/**
	 * Passed on to the login and list callbacks; this class only hands it over.
	 */
	private final PullToRefreshBase refreshView;

	CreatOrderRefreshCallback(CreatOrderActivity activity, PullToRefreshBase refreshView) {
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
			// Auto-login uses this new dialog; after a successful login,
			// CreatOrderRefreshLoginCallback replaces it with yet another one.
			AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
			// On login success, CreatOrderRefreshLoginCallback opens a new progress dialog and
			// retries through reloadFirstPage.
			new AutoLoginHelper(new CreatOrderRefreshLoginCallback(this, refreshView));
		} else if (flag == 2) {
			// Requests page 1 with 10 rows; CreatOrderRefreshListCallback appends the result.
			NetApi.CreatOrderList(HuanXinJiApplication.cacheKey, 10, 1, 0, 0,
					activity.searchKeyword, activity);
			// Cleared so the refreshed first page replaces the old rows instead of adding to them.
			activity.equipmentList.clear();
			// Reattaching the adapter after the clear makes the list show no rows until the new
			// page is added.
			activity.listView.setAdapter(activity.adapter);
			// The rows are cleared between issuing the request and attaching this listener, so the
			// reply is appended to an empty list.
			new NetApi(new CreatOrderRefreshListCallback(this, refreshView));

		} else if (flag == 3) {
			// The failure dialog reuses the current progressDialog and closes after 1000 ms, then
			// OrderListFinishCallback runs.
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L,
					activity.progressDialog, 7, null, "加载失败,请重试!",
					null, 1000L, new OrderListFinishCallback(this));
		}

	}

}
