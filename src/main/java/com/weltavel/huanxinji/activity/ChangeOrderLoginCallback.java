/*
 * After auto-login succeeds, gives the activity a new progress dialog and calls submitExpress, so
 * the order change starts over once the login has gone through.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class ChangeOrderLoginCallback implements LoginSuccessCallBack {
    final ChangeOrderCacheKeyCallback cacheKeyCallback;

    ChangeOrderLoginCallback(ChangeOrderCacheKeyCallback changeOrderCacheKeyCallback) {
        this.cacheKeyCallback = changeOrderCacheKeyCallback;
    }

    @Override
    public void SuccessLoginCallBack() {
        // The dialog is replaced first, so activity.progressDialog already points to a new dialog
        // when submitExpress runs.
        this.cacheKeyCallback.activity.progressDialog = AlertDialogUtil.progressAlertDialog(this.cacheKeyCallback.activity);
        this.cacheKeyCallback.activity.submitExpress();
    }
}
