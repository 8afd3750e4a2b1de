/*
 * After auto-login succeeds during paging, restarts the next-page load through the activity. It
 * uses the pull-to-refresh view captured when paging began.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class PageLoadLoginCallback implements LoginSuccessCallBack {
    final PageLoadKeyCallback parent;
    /**
     * This is held only to be passed back to loadNextPage.
     */
    private final PullToRefreshBase pullToRefresh;

    PageLoadLoginCallback(PageLoadKeyCallback outer, PullToRefreshBase refreshView) {
        parent = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void SuccessLoginCallBack() {
        // Replaces the progress dialog, then repeats the page load.
        parent.activity.progressDialog = AlertDialogUtil.progressAlertDialog(parent.activity);
        parent.activity.loadNextPage(pullToRefresh);
    }
}
