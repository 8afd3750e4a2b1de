/*
 * Shows a short toast whenever a connectivity broadcast arrives and neither Wi-Fi nor mobile data
 * is connected. Both network types are looked up through ConnectivityManager on every broadcast.
 */
package com.weltavel.huanxinji.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectionChangeReceiver extends BroadcastReceiver {

	/**
	 * Used only for its application context, so the toast does not depend on the activity's
	 * window.
	 */
	final BaseActivity activity;

	public ConnectionChangeReceiver(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Covers devices with no mobile network at all; Wi-Fi is then the only connection that
		// counts.
		if (mobNetInfo == null && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {

			Toast.makeText(activity.getApplicationContext(), "网络不可用，请检查网络设置",
					Toast.LENGTH_SHORT).show();

		} else {

			// In this branch either mobNetInfo is non-null or Wi-Fi is connected. A connected
			// Wi-Fi short-circuits the check, so isConnected() is only called on a mobile info
			// object that exists.
			if ((wifiNetInfo == null || !wifiNetInfo.isConnected()) && !mobNetInfo.isConnected()) {

				Toast.makeText(activity.getApplicationContext(), "网络不可用，请检查网络设置",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
