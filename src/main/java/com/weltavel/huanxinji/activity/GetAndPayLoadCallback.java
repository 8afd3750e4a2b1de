/*
 * Extends CheckedApiCallback for GetAndPayActivity's record list. Each instance is bound to one
 * page number, fixed at construction. That page number decides whether a reply resets or extends
 * the list, and how a failure is shown.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.view.View;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.adapter.RecordAdapter;
import com.weltavel.huanxinji.bean.GetAndPayList;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.JsonUtil;

import java.util.List;

/**
 * Loads one page of records: page 1 (the first load and a reload) replaces the list, a later
 * page (load-more) is appended. "moneyNum" keeps how many records the list holds, for the
 * unread badge.
 */
class GetAndPayLoadCallback extends CheckedApiCallback {
	final GetAndPayActivity activity;
	/**
	 * The page this instance requests; it never changes after construction.
	 */
	final int page;

	GetAndPayLoadCallback(GetAndPayActivity activity) {
		// Page 1 is the first load or a reload.
		this(activity, 1);
	}

	GetAndPayLoadCallback(GetAndPayActivity activity, int page) {
		super(activity, activity.progressDialog);
		this.activity = activity;
		this.page = page;
	}

	@Override
	void request() {
		ApiRequest.GetAndPayMoney(HuanXinJiApplication.cacheKey, activity.pageSize, page);
	}

	@Override
	void onData(Object data) {
		List<GetAndPayList> list = JsonUtil.getList(data.toString(), GetAndPayList.class);
		if (page == 1) {
			activity.records.clear();
			// A new adapter over the cleared records resets the list view to this page's contents.
			activity.recordAdapter = new RecordAdapter(activity, activity.records);
			activity.recordList.setAdapter(activity.recordAdapter);
			// noMoneyLayout depends only on whether this first page is empty.
			activity.noMoneyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
			activity.recordList.setCanLoadMore(true);
		} else {
			// pageIndex moves on only after a later page loads, so a failed load-more retries the
			// same page.
			activity.pageIndex++;
			activity.recordList.onLoadMoreComplete();
		}
		activity.records.addAll(list);
		activity.recordAdapter.notifyDataSetChanged();
		// Example: with pageSize 10, a reply of 10 rows allows another load, while 7 rows ends
		// paging.
		activity.recordList.setHasMoreData(list.size() == activity.pageSize);
		// Example: a first page of 10 rows and a second of 4 store moneyNum 14.
		activity.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt("moneyNum", activity.records.size()).commit();
	}

	@Override
	void onFail() {
		// A failed first page hides the list, while a failed later page only stops the load-more
		// indicator and keeps the rows already shown.
		if (page == 1) {
			activity.recordList.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.recordList.onLoadMoreComplete();
		}
	}
}
