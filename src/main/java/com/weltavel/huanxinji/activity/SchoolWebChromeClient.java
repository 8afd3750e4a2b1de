/*
 * Chrome callbacks for SchoolActivity's WebView. They read and change that activity's
 * progressDialog and titleText fields directly, so both must be set before a page loads.
 */
package com.weltavel.huanxinji.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Closes the progress dialog when the page is loaded; without a "title" extra the page's title
 * becomes the screen's.
 */
class SchoolWebChromeClient extends WebChromeClient {
	final SchoolActivity activity;

	SchoolWebChromeClient(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only full progress closes the dialog; values below 100 leave it showing.
		if (newProgress == 100) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (TextUtils.isEmpty(activity.getIntent().getStringExtra("title"))) {
			activity.titleText.setText(title);
		}
	}
}
