package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class EquipmentRefreshFinishCallback implements FinishCallBack {
    final CreatOrderInitCallback initCallback;

    EquipmentRefreshFinishCallback(CreatOrderInitCallback creatOrderInitCallback) {
        this.initCallback = creatOrderInitCallback;
    }

    @Override
    public void onFinish() {
        // Ends the refresh, then hides the list (4 = INVISIBLE) and shows the failure layout (0 =
        // VISIBLE).
        this.initCallback.activity.listView.onRefreshComplete();
        this.initCallback.activity.listView.setVisibility(4);
        this.initCallback.activity.reloadLayout.setVisibility(0);
    }
}
