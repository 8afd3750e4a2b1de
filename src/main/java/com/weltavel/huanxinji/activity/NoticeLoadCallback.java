/*
 * Loads the first page of the message-centre notices and rebuilds the list from it. The static
 * helpers data and addPage are shared with NoticeItemClickListener and NoticeRefreshListener, so
 * every notice reply is unwrapped and appended the same way. Any failure swaps the list for the
 * empty layout.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.view.View;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.adapter.NoticeAdapter;
import com.weltavel.huanxinji.bean.AllNotice;
import com.weltavel.huanxinji.bean.AllNoticeList;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.HxjApiListener;
import com.weltavel.huanxinji.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First page of the notices (also on reload): replaces the list and stores the total as
 * "noticeNum" for the unread badge.
 */
class NoticeLoadCallback implements HxjApiListener {
	final MessageCentreActivity activity;

	NoticeLoadCallback(MessageCentreActivity activity) {
		this.activity = activity;
	}

	/** The Data of a successful reply as text, or null. */
	static String data(String result) {
		// Malformed JSON, or a missing result, code or Data key, raises JSONException, which is
		// caught here so the caller gets null.
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
					&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
				return jsonObject.getJSONObject(ApiRequest.DEFAULT_DATA).toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Adds the page's notices to the activity's list; true if more pages remain. */
	static boolean addPage(MessageCentreActivity activity, AllNotice notice) {
		activity.noticeList.addAll(JsonUtil.getList(notice.getArticleList(), AllNoticeList.class));
		// The running list size is compared with the server total: e.g. 10 of 25 loaded gives
		// true, and after the third page 25 of 25 gives false.
		return activity.noticeList.size() < notice.getRecordCount();
	}

	@Override
	public void success(String result) {
		activity.progressDialog.dismiss();
		AllNotice notice = JsonUtil.getObject(data(result), AllNotice.class);
		if (notice == null) {
			error(result);
			return;
		}
		activity.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt("noticeNum", notice.getRecordCount()).commit();
		// Clearing first makes a reload replace the rows instead of appending page 1 a second
		// time.
		activity.noticeList.clear();
		boolean hasMore = addPage(activity, notice);
		// A new adapter over the same noticeList is made on each load; later pages only call
		// notifyDataSetChanged on it.
		activity.noticeAdapter = new NoticeAdapter(activity, activity.noticeList);
		activity.noticeListView.setAdapter(activity.noticeAdapter);
		activity.noticeListView.setCanLoadMore(true);
		activity.noticeListView.setHasMoreData(hasMore);
	}

	@Override
	public void error(String errorInfo) {
		activity.progressDialog.dismiss();
		// Any failure, including an unparsable reply, hides the list and shows emptyLayout in its
		// place.
		activity.noticeListView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
