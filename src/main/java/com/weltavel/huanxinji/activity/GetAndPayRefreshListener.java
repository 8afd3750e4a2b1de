/*
 * Handles load-more by starting a key check with a new GetAndPayLoadCallback for the current
 * pageIndex. That callback sends the page request and advances pageIndex when the page loads.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.view.pulltorefresh.OnLoadMoreListener;

class GetAndPayRefreshListener implements OnLoadMoreListener {
	final GetAndPayActivity activity;

	GetAndPayRefreshListener(GetAndPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, activity);
		new ApiRequest(new GetAndPayLoadCallback(activity, activity.pageIndex));
	}
}
