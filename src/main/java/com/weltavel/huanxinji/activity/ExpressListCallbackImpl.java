/*
 * Receives the result of the express-company list request and turns the activity's progress dialog
 * into a success or failure notice. When the notice finishes, ExpressPickerFinishCallback fills
 * and shows the picker, or ExpressListFailFinishCallback closes the activity.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Express;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.ExpressListCallBack;

import java.util.List;

class ExpressListCallbackImpl implements ExpressListCallBack {
    final ExpressCacheKeyCallback cacheKeyCallback;

    ExpressListCallbackImpl(ExpressCacheKeyCallback expressCacheKeyCallback) {
        this.cacheKeyCallback = expressCacheKeyCallback;
    }

    @Override
    public void getExpressList(List<Express> list) {
        // An empty but non-null list still counts as success and is passed on to the picker
        // callback.
        if (list != null) {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, this.cacheKeyCallback.activity.progressDialog, 6, null, "加载成功!", null, 1000, new ExpressPickerFinishCallback(this, list));
        } else {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, this.cacheKeyCallback.activity.progressDialog, 7, null, "加载失败，请重试!", null, 1000, new ExpressListFailFinishCallback(this));
        }
    }
}
