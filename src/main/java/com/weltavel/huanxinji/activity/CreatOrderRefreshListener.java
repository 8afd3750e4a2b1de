/*
 * Connects the pull-to-refresh list to CreatOrderActivity: pulling down calls reloadFirstPage and
 * pulling up calls loadNextPage, each passing along the refresh view that fired the event.
 */
package com.weltavel.huanxinji.activity;

import android.widget.ListView;

import com.weltavel.huanxinji.view.pulltorefresh.OnRefreshListener2;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class CreatOrderRefreshListener implements OnRefreshListener2<ListView> {

	final CreatOrderActivity activity;

	CreatOrderRefreshListener(CreatOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadFirstPage(refreshView);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadNextPage(refreshView);

	}

}
