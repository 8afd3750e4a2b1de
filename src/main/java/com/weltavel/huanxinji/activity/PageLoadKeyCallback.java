/*
 * Handles the cache key step for a pull-up page load. A 1 makes a new progress dialog and runs
 * auto-login, and PageLoadLoginCallback retries the load after it. A 2 requests activity.nextPage
 * with the search keyword and routes the list to PageLoadOrderCallback. A 3 shows a load-failed
 * dialog that ends in PageLoadKeyFailedOnFinish. Other values do nothing. Each path carries the
 * same pull-to-refresh view onward.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class PageLoadKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;
    private final PullToRefreshBase pullToRefresh;

    PageLoadKeyCallback(OrderManageActivity outer, PullToRefreshBase refreshView) {
        activity = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void getCaCheKeyCallBack(int cacheKey) {
        if (cacheKey == 1) {
            // The new dialog is stored on the activity before AutoLoginUtil receives it. This way
            // the login helper and the later result callbacks read the same dialog.
            activity.progressDialog = AlertDialogUtil.progressAlertDialog(activity);
            AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
            // After login, PageLoadLoginCallback repeats the page load.
            new AutoLoginHelper(new PageLoadLoginCallback(this, pullToRefresh));
        } else if (cacheKey == 2) {
            // Asks for activity.nextPage, which only a non-empty result advances.
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, activity.nextPage, activity.searchKeyword, activity);
            // As in the login branch, the result callback is supplied by constructing an instance
            // that is then dropped.
            new NetApi(new PageLoadOrderCallback(this, pullToRefresh));
        } else if (cacheKey == 3) {
            Long nextDialog = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(nextDialog, activity.progressDialog,
                    7, null, "加载失败,请重试!", null, nextDialog, new PageLoadKeyFailedOnFinish(this));
        }
    }
}
