/*
 * Reacts to a WebView load error by hiding the activity's web view and showing its empty layout in
 * the same place.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the WebView; a failed page shows the empty layout with its reload button.
 */
class AboutUsWebViewClient extends WebViewClient {
	final AboutUsActivity activity;

	AboutUsWebViewClient(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Only this swap happens here; nothing in this class makes the web view visible again.
		activity.webView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
