package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreatOrderInitListFailFinish implements FinishCallBack {
    final CreatOrderInitListCallback listCallback;

    CreatOrderInitListFailFinish(CreatOrderInitListCallback initListCallback) {
        this.listCallback = initListCallback;
    }

    @Override
    public void onFinish() {
        this.listCallback.initCallback.activity.listView.onRefreshComplete();
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. The list is hidden and the failure layout is
        // shown.
        this.listCallback.initCallback.activity.listView.setVisibility(4);
        this.listCallback.initCallback.activity.reloadLayout.setVisibility(0);
    }
}
