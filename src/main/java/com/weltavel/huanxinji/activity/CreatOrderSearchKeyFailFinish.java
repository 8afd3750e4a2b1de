/*
 * Shows the reload layout in place of CreatOrderActivity's list once a cache-key failure dialog
 * has closed.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreatOrderSearchKeyFailFinish implements FinishCallBack {

	final CreatOrderCacheKeyCallback parent;
	
	CreatOrderSearchKeyFailFinish(CreatOrderCacheKeyCallback parent) {
		this.parent = parent;
	}

	/**
	 * After a failed load, swaps the list for the reload layout so loading can be retried.
	 */
	@Override
	public void onFinish() {
		// Unlike the refresh-failure handlers, this one does not call onRefreshComplete.
		parent.activity.listView.setVisibility(View.INVISIBLE);
		parent.activity.reloadLayout.setVisibility(View.VISIBLE);
	}
	
};
