/*
 * Forwards pull-to-refresh gestures to OrderManageActivity. Pulling down calls pullDownToRefresh
 * and pulling up calls loadNextPage, each with the view that fired.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.pulltorefresh.OnRefreshListener;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

/**
 * 描述: 刷新列表的回调
 */
class OrderManagePullListener implements OnRefreshListener {

    final OrderManageActivity activity;

    OrderManagePullListener(OrderManageActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        activity.pullDownToRefresh(refreshView);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadNextPage(refreshView);
    }
}
