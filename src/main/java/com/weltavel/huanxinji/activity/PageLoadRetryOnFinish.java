/*
 * Follows the "重试" result of a next-page load once its dialog finishes. It ends the list refresh,
 * then hides the list and shows the reload layout in its place.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class PageLoadRetryOnFinish implements FinishCallBack {
    final PageLoadOrderCallback parent;

    PageLoadRetryOnFinish(PageLoadOrderCallback outer) {
        parent = outer;
    }

    @Override
    public void onFinish() {
        parent.parent.activity.orderListView.onRefreshComplete();
        parent.parent.activity.orderListView.setVisibility(View.INVISIBLE);
        parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
