/*
 * Common base for the app's screens. During onCreate it registers a connectivity receiver and then
 * calls the subclass's setRootView to set the layout. It unregisters the receiver in onDestroy.
 * Subclasses do their own setup after super.onCreate returns, so by then their views already
 * exist.
 */
package com.weltavel.huanxinji.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Created in registerNetReceiver; the null check in unregisterNetReceiver covers the case
	 * where it was never set.
	 */
	ConnectionChangeReceiver connectionReceiver;

	private void registerNetReceiver() {
		System.out.println("注册广播");
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);

		connectionReceiver = new ConnectionChangeReceiver(this);
		this.registerReceiver(connectionReceiver, filter);
	}

	private void unregisterNetReceiver() {
		if (connectionReceiver != null) {
			System.out.println("注销广播");
			this.unregisterReceiver(connectionReceiver);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is set, so connectivity changes are already watched while
		// the subclass builds its views.
		registerNetReceiver();

		// Subclasses must call setContentView here; some also inject views and bind listeners
		// inside it, before their own onCreate code runs.
		this.setRootView();

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterNetReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public abstract void setRootView();
}
