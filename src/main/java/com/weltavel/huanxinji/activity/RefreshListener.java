package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.view.pulltorefresh.OnLoadMoreListener;

class RefreshListener implements OnLoadMoreListener {
	final GetAndPayActivity activity;

	RefreshListener(GetAndPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, activity);
		new ApiRequest(new LoadCallback(activity, activity.pageIndex));
	}
}
