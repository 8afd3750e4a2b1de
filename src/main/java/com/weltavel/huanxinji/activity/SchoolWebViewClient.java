/*
 * Switches SchoolActivity between its webView and its emptyLayout as pages start and fail. It
 * shares the activity's progressDialog with the chrome client.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the WebView; a failed page shows the empty layout, a (re)started one the page.
 */
class SchoolWebViewClient extends WebViewClient {
	final SchoolActivity activity;

	SchoolWebViewClient(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every new load, including a retry after an error, hides the empty layout again.
		activity.emptyLayout.setVisibility(View.GONE);
		activity.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Dismissed here too, so an error closes the dialog without waiting for a progress of 100.
		activity.progressDialog.dismiss();
		activity.webView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
