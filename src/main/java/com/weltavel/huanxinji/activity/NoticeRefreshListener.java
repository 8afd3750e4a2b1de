/*
 * Fetches and appends the next page of notices when the list is pulled up at its end, using the
 * activity's pageSize and pageNum and the parsing helpers of NoticeLoadCallback.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.AllNotice;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.HxjApiListener;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.pulltorefresh.OnLoadMoreListener;

/**
 * Pull up at the end: asks for page pageNum and appends it; pageNum moves on only when it came.
 */
class NoticeRefreshListener implements OnLoadMoreListener, HxjApiListener {
	final MessageCentreActivity activity;

	NoticeRefreshListener(MessageCentreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		ApiRequest.GetAllNotice(activity.pageSize, activity.pageNum);
		// The reply comes back to this object's success or error.
		new ApiRequest(this);
	}

	@Override
	public void success(String result) {
		AllNotice notice = JsonUtil.getObject(NoticeLoadCallback.data(result), AllNotice.class);
		if (notice == null) {
			error(result);
			return;
		}
		activity.pageNum++;
		activity.noticeListView.setHasMoreData(NoticeLoadCallback.addPage(activity, notice));
		activity.noticeAdapter.notifyDataSetChanged();
		// onLoadMoreComplete runs on both paths, so the list leaves its loading state after
		// success or failure alike.
		activity.noticeListView.onLoadMoreComplete();
	}

	@Override
	public void error(String errorInfo) {
		// pageNum is not advanced on failure, so the next pull asks for the same page again.
		ApiRequest.getServerError(activity);
		activity.noticeListView.onLoadMoreComplete();
	}
}
