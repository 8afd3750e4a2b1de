package com.weltavel.huanxinji.view.pulltorefresh;

@SuppressWarnings("rawtypes")
public interface OnRefreshListener {

	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
