/*
 * Runs when a dialog started by CreatOrderInitCallback finishes, and moves the pull-to-refresh
 * list over to the reload layout through that callback's activity.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class EquipmentRefreshFinishCallback implements FinishCallBack {
    final CreatOrderInitCallback initCallback;

    EquipmentRefreshFinishCallback(CreatOrderInitCallback creatOrderInitCallback) {
        this.initCallback = creatOrderInitCallback;
    }

    @Override
    public void onFinish() {
        // Ends the refresh, then hides the list and shows the failure layout.
        this.initCallback.activity.listView.onRefreshComplete();
        this.initCallback.activity.listView.setVisibility(View.INVISIBLE);
        this.initCallback.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
