/*
 * Handles the server's reply to an order change. It first dismisses the activity's progress
 * dialog. For a non-null list it counts the entries with code 0, returns that count in the "num"
 * extra and finishes the activity. A null list shows a failure alert instead.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.bean.ChangeOrderAll;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.ChangeOrderAllCallBack;

import java.util.List;

class ChangeOrderResultCallback implements ChangeOrderAllCallBack {
    final ChangeOrderCacheKeyCallback cacheKeyCallback;

    ChangeOrderResultCallback(ChangeOrderCacheKeyCallback changeOrderCacheKeyCallback) {
        this.cacheKeyCallback = changeOrderCacheKeyCallback;
    }

    @Override
    public void getChangeOrderAll(List<ChangeOrderAll> list) {
        // progressDialog must already be set on the activity, because a null dialog would throw
        // here.
        if (this.cacheKeyCallback.activity.progressDialog.isShowing()) {
            this.cacheKeyCallback.activity.progressDialog.dismiss();
        }
        // Example: codes [0, 3, 0] give num 2. An empty list gives num 0 and still closes the
        // screen with shippedResultCode.
        if (list != null) {
            // 统计修改成功（code为0）的订单数
            int changedCount = 0;
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).getCode() == 0) {
                    changedCount++;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("num", changedCount);
            // The result code is ExpressCompanyActivity.shippedResultCode, so the caller must check
            // for that value.
            this.cacheKeyCallback.activity.setResult(ExpressCompanyActivity.shippedResultCode, intent);
            this.cacheKeyCallback.activity.finish();
            return;
        }
        // The alert's finish callback is given this object, through which it can reach the
        // activity.
        AlertDialogUtil.alertDialog(this.cacheKeyCallback.activity, 8, "修改订单失败,请重试!", 1000, new ChangeOrderResultFailFinishCallback(this));
    }
}
