/*
 * Shared helpers for the order tests. texts flattens a view tree into its visible text, one line
 * per TextView. dialog applies texts to the latest dialog while it is showing. network points the
 * app's HTTP proxy port at a closed port or back. Tests poll these strings with waitFor and
 * restore the network in @After.
 */
package com.weltavel.huanxinji.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the order screens' tests. */
final class OrderTests {
	/** Every shown text under v (a list's: of all its items), one a line. */
	static String texts(View v) {
		// A null view, or one that is not VISIBLE, adds nothing, and neither does anything beneath
		// it, so hidden text never matches a wait.
		StringBuilder b = new StringBuilder();
		if (v != null && v.getVisibility() == View.VISIBLE) {
			if (v instanceof TextView)
				b.append(((TextView) v).getText()).append('\n');
			// For an AdapterView with an adapter, every item is rendered from the adapter instead
			// of the laid-out children, so rows off screen still count.
			if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null)
				for (int i = 0; i < ((AdapterView<?>) v).getAdapter().getCount(); i++)
					b.append(texts(((AdapterView<?>) v).getAdapter().getView(i, null, (AdapterView<?>) v)));
			else
				for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
					b.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return b.toString();
	}

	/** The texts of the latest dialog while it shows, else "". */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// A dismissed or missing dialog yields "", which lets a wait see the dialog go away.
		return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
	}

	/**
	 * Read once when the class loads, before any test sets port 1, so network(false) always
	 * returns the original value.
	 */
	private static final String PORT = System.getProperty("http.proxyPort");

	/** down: the app's HTTP goes to a closed port, as when the network is down; else as before. */
	static void network(boolean down) {
		System.setProperty("http.proxyPort", down ? "1" : PORT);
	}
}
