package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.utils.FinishCallBack;

class CreatOrderSearchKeyFailFinish implements FinishCallBack {

	final CreatOrderCacheKeyCallback page;
	
	CreatOrderSearchKeyFailFinish(CreatOrderCacheKeyCallback page) {
		this.page = page;
	}

	/**
	 * After a failed load, swaps the list for the reload layout so loading can be retried.
	 */
	@Override
	public void onFinish() {
		page.activity.listView.setVisibility(View.INVISIBLE);
		page.activity.reloadLayout.setVisibility(View.VISIBLE);
	}
	
};
