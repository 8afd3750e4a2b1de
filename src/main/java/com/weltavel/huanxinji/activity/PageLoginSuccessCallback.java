package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class PageLoginSuccessCallback implements LoginSuccessCallBack {

	final CreatOrderPageCallback parent;
	private final PullToRefreshBase refreshView;

	PageLoginSuccessCallback(CreatOrderPageCallback parent, PullToRefreshBase refreshView) {
		this.parent = parent;
		this.refreshView = refreshView;
	}

	/**
	 * After auto-login succeeds, opens a new progress dialog and reloads page 1 through
	 * reloadFirstPage with the same refresh view.
	 */
	@Override
	public void SuccessLoginCallBack() {
		parent.activity.progressDialog = AlertDialogUtil
				.progressAlertDialog(parent.activity);
		parent.activity.reloadFirstPage(refreshView);
	}

};
