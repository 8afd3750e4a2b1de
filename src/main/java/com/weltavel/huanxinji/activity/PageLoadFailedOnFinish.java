/*
 * Runs after a next-page load fails and its dialog finishes. It ends the list's refresh, hides the
 * order list and reveals the reload layout instead.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class PageLoadFailedOnFinish implements FinishCallBack {
    final PageLoadOrderCallback parent;

    PageLoadFailedOnFinish(PageLoadOrderCallback outer) {
        parent = outer;
    }

    @Override
    public void onFinish() {
        parent.parent.activity.orderListView.onRefreshComplete();
        parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
