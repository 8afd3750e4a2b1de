/*
 * Closes out a failed pull-down refresh once its failure dialog has closed, reaching the activity
 * through two parent links.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreatOrderRefreshListFailFinish implements FinishCallBack{

	/**
	 * Only parent.parent.activity is read from this field.
	 */
	final CreatOrderRefreshListCallback parent;

	CreatOrderRefreshListFailFinish(CreatOrderRefreshListCallback parent) {
		this.parent = parent;
	}
	/**
	 * Ends the refresh animation, then hides the list and shows the reload layout.
	 */
	@Override
	public void onFinish() {
		parent.parent.activity.listView.onRefreshComplete();
		parent.parent.activity.listView.setVisibility(View.INVISIBLE);
		parent.parent.activity.reloadLayout.setVisibility(View.VISIBLE);
	}

}
