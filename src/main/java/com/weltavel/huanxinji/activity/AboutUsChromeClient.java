/*
 * Forwards each title the WebView reports to the owning AboutUsActivity's title bar text, so the
 * bar follows whatever page is loaded.
 */
package com.weltavel.huanxinji.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's title in the title bar.
 */
class AboutUsChromeClient extends WebChromeClient {
	final AboutUsActivity activity;

	AboutUsChromeClient(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.titleBarTitle.setText(title);
	}
}
