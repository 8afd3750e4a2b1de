/*
 * Runs when the failure dialog of a refresh closes: ends the pull-to-refresh state, hides the list
 * and shows reloadLayout in its place.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class OrderListFinishCallback implements FinishCallBack {

	final CreatOrderRefreshCallback parent;

	OrderListFinishCallback(CreatOrderRefreshCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		parent.activity.listView.onRefreshComplete();
		parent.activity.listView.setVisibility(View.INVISIBLE);
		parent.activity.reloadLayout.setVisibility(View.VISIBLE);
	}

}
