/*
 * Sends the bind-card request with the entered card number, name and ID number once the login key
 * checks out. On success it toasts and closes BindCardActivity. Failures go through
 * CheckedApiCallback's shared handling.
 */
package com.weltavel.huanxinji.activity;

import android.widget.Toast;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;

class BindCardCallback extends CheckedApiCallback {
	final String cardNumber, name, personId;

	BindCardCallback(BindCardActivity activity, String cardNumber, String name, String personId) {
		super(activity, activity.sweetAlertDialog);
		this.cardNumber = cardNumber;
		this.name = name;
		this.personId = personId;
	}

	@Override
	void request() {
		ApiRequest.BindBankCard(HuanXinJiApplication.cacheKey, cardNumber, name, personId);
	}

	@Override
	void onData(Object data) {
		Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
