/*
 * Continues a pull-down refresh that needed a fresh login. It keeps the refresh view so the
 * retried load can still update that view.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.LoginSuccessCallBack;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

class CreatOrderRefreshLoginCallback implements LoginSuccessCallBack {

	final CreatOrderRefreshCallback parent;
	private final PullToRefreshBase refreshView;

	CreatOrderRefreshLoginCallback(CreatOrderRefreshCallback parent, PullToRefreshBase refreshView) {
		this.parent = parent;
		this.refreshView = refreshView;
	}

	/**
	 * After auto-login succeeds, opens a new progress dialog and retries the load through
	 * reloadFirstPage with the same refresh view.
	 */
	@Override
	public void SuccessLoginCallBack() {
		// Overwrites progressDialog, so later callbacks dismiss this new dialog rather than the
		// one AutoLoginUtil was given.
		parent.activity.progressDialog = AlertDialogUtil
				.progressAlertDialog(parent.activity);
		// The same refreshView is passed on, so the retry updates the view that started the pull.
		parent.activity.reloadFirstPage(refreshView);
	}

}
