/*
 * Base for two-step API callbacks. The first reply it handles is the cache-key check, and when
 * that check is valid, send issues the real request on the same listener, whose reply reaches
 * onData. keyChecked tells the two replies apart, so the caller must start the key check while
 * keyChecked is false. Subclasses supply request and onData and may override onFail.
 */
package com.weltavel.huanxinji.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the reply of ApiRequest.CheckCacheKey: a valid key sends the request that follows
 * (send), whose Data goes to onData; an expired key opens the login. Every reply dismisses
 * the dialog; a failure calls onFail and shows why.
 */
abstract class CheckedApiCallback implements HxjApiListener {
	final Activity activity;
	Dialog dialog;
	/**
	 * False while waiting for the key check; send sets it to true before the real request goes
	 * out.
	 */
	boolean keyChecked;

	CheckedApiCallback(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	abstract void request();

	abstract void onData(Object data) throws JSONException;

	void onFail() {
	}

	final void send() {
		keyChecked = true;
		request();
		// request runs before new ApiRequest(this), the same order every caller here uses.
		new ApiRequest(this);
	}

	@Override
	public void success(String result) {
		// Kept as the message when parsing fails or no branch sets another one.
		String message = "无法连接到服务器";
		try {
			JSONObject json = new JSONObject(result);
			// opt, not get, so a missing Data field gives null instead of throwing.
			Object data = json.opt(ApiRequest.DEFAULT_DATA);
			if (ApiRequest.DEFAULT_SUCCESS == json.getBoolean(ApiRequest.DEFAULT_RESULT)
					&& ApiRequest.DEFAULT_SUCCESS_CODE == json.getInt(ApiRequest.DEFAULT_CODE)) {
				if (keyChecked) {
					// The dialog is dismissed before onData, so a subclass can start another
					// request with its own progress handling.
					dialog.dismiss();
					onData(data);
					return;
				}
				// Data must hold an Isvalid flag. If it is missing, the JSONException is caught
				// and the reply ends with the default message.
				if (json.getJSONObject(ApiRequest.DEFAULT_DATA).getBoolean("Isvalid")) {
					send();
					return;
				}
				message = "登录已过期,请重新登录";
				activity.startActivity(new Intent(activity, LoginActivity.class));
			} else if (data instanceof String) {
				message = (String) data;
			}
		} catch (JSONException e) {
		}
		// Reached on every path that did not return: an expired key, a server failure, bad JSON,
		// or a JSONException thrown from onData.
		fail(message);
	}

	@Override
	public void error(String errorInfo) {
		fail("无法连接到服务器");
	}

	private void fail(String message) {
		dialog.dismiss();
		onFail();
		// onFail runs before the alert, so the subclass's views have already changed when it
		// appears.
		DialogUtils.alertDialog(activity, 8, message, 1000L);
	}
}
