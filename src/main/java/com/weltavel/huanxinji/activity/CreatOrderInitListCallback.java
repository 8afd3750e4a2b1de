/*
 * Receives the equipment list for CreatOrderActivity's first load. A list is appended to the
 * shared equipmentList and the adapter is refreshed. A null result leads to an auto-closing
 * failure dialog, and that dialog's finish callback shows the reload layout.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.EquipmentListCallBack;

import java.util.List;

class CreatOrderInitListCallback implements EquipmentListCallBack {
    /**
     * The activity is reached only through initCallback.activity.
     */
    final CreatOrderInitCallback initCallback;

    CreatOrderInitListCallback(CreatOrderInitCallback creatOrderInitCallback) {
        this.initCallback = creatOrderInitCallback;
    }

    @Override
    public void getEquipmentList(List<Equipment> list) {
        // The progress dialog is closed first, whatever the result.
        if (this.initCallback.activity.progressDialog.isShowing()) {
            this.initCallback.activity.progressDialog.dismiss();
        }
        // Only null counts as failure. An empty list still marks the data as loaded.
        if (list != null) {
            this.initCallback.activity.equipmentList.addAll(list);
            // Set to 2, not incremented, so this handler treats its list as the first page.
            this.initCallback.activity.pageIndex = 2;
            // hasMore is set true even for a short or empty list, so the next load-more still
            // sends a request.
            this.initCallback.activity.hasMore = true;
            this.initCallback.activity.adapter.notifyDataSetChanged();
            // Ends any refresh animation still running on the list.
            this.initCallback.activity.listView.onRefreshComplete();
            return;
        }
        // On failure the dialog shows the error for 1000 ms. CreatOrderInitListFailFinish then
        // swaps the list for the failure layout.
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000, this.initCallback.activity.progressDialog, 7, null, "加载失败,请重试!", null, 1000, new CreatOrderInitListFailFinish(this));
    }
}
