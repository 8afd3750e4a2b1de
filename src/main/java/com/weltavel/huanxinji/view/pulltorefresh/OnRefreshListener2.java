package com.weltavel.huanxinji.view.pulltorefresh;

import android.view.View;

public interface OnRefreshListener2<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
