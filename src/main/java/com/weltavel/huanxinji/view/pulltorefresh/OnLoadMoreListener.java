package com.weltavel.huanxinji.view.pulltorefresh;

public interface OnLoadMoreListener {

	void onLoadMore();
}
