/*
 * After auto-login succeeds during a pull-down refresh, makes a new progress dialog and restarts
 * the refresh with the original pull-to-refresh view.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class PullDownLoginCallback implements LoginSuccessCallBack {
    final PullDownKeyCallback parent;
    private final PullToRefreshBase pullToRefresh;

    PullDownLoginCallback(PullDownKeyCallback outer, PullToRefreshBase refreshView) {
        parent = outer;
        pullToRefresh = refreshView;
    }

    @Override
    public void SuccessLoginCallBack() {
        // The new dialog replaces the old one before the refresh restarts, so
        // PullDownOrderCallback later checks isShowing on this dialog.
        parent.activity.progressDialog = AlertDialogUtil.progressAlertDialog(parent.activity);
        parent.activity.pullDownToRefresh(pullToRefresh);
    }
}
