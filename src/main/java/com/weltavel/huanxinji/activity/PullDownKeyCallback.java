/*
 * Handles the cache key step for a pull-down refresh. A 1 makes a new progress dialog and runs
 * auto-login, after which PullDownLoginCallback restarts the refresh. A 2 requests page 1 with the
 * current search keyword and routes the result to PullDownOrderCallback. A 3 shows a load-failed
 * dialog ending in PullDownKeyFailedOnFinish. Any other value does nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class PullDownKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;
    private final PullToRefreshBase pullToRefresh;

    PullDownKeyCallback(OrderManageActivity outer, PullToRefreshBase refreshView) {
        activity = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void getCaCheKeyCallBack(int cacheKey) {
        if (cacheKey == 1) {
            // The dialog is stored on the activity first, so AutoLoginUtil and later result
            // callbacks share it.
            activity.progressDialog = AlertDialogUtil.progressAlertDialog(activity);
            AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
            // 自动登录
            new AutoLoginHelper(new PullDownLoginCallback(this, pullToRefresh));
        } else if (cacheKey == 2) {
            // Always asks for page 1; on success PullDownOrderCallback sets nextPage to 2.
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, 1, activity.searchKeyword, activity);
            // The result callback is given by constructing NetApi with it after the request call;
            // the instance is discarded.
            new NetApi(new PullDownOrderCallback(this, pullToRefresh));
        } else if (cacheKey == 3) { // 缓存错误
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PullDownKeyFailedOnFinish(this));
        }
    }
}
