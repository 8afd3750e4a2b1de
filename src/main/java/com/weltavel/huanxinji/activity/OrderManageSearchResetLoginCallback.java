/*
 * Resumes a search reset once automatic login has succeeded, through the activity held by
 * OrderManageSearchResetKeyCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;

class OrderManageSearchResetLoginCallback implements LoginSuccessCallBack {
    /**
     * Held only to reach parent.activity.
     */
    final OrderManageSearchResetKeyCallback parent;

    OrderManageSearchResetLoginCallback(OrderManageSearchResetKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void SuccessLoginCallBack() {
        // The activity's progress dialog is replaced before resetSearch runs, so resetSearch sees
        // the new one.
        this.parent.activity.progressDialog = AlertDialogUtil.progressAlertDialog(this.parent.activity);
        this.parent.activity.resetSearch();
    }
}
