/*
 * Runs after the init-list failure dialog closes. It ends the list's refresh state, then gives the
 * screen over to the reload layout.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreatOrderInitListFailFinish implements FinishCallBack {
    final CreatOrderInitListCallback listCallback;

    CreatOrderInitListFailFinish(CreatOrderInitListCallback initListCallback) {
        this.listCallback = initListCallback;
    }

    @Override
    public void onFinish() {
        // The refresh is completed first so the list is not left in its loading state while
        // hidden.
        this.listCallback.initCallback.activity.listView.onRefreshComplete();
        // The list is hidden and the failure layout is shown.
        this.listCallback.initCallback.activity.listView.setVisibility(View.INVISIBLE);
        this.listCallback.initCallback.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
