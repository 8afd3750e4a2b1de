/*
 * Once the cache key check succeeds, sends a withdrawal of amount to the activity's selected
 * bankCardId. It then opens GetMoneyInfoActivity with the amount and the card named in the reply.
 * request() and onData() override hooks of CheckedApiCallback, which is also given the activity
 * and its progressDialog.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.CacheKeyResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After CacheKeyUtil finds the key valid, sends the withdrawal; its reply (the card it went to)
 * opens the details.
 */
class WithdrawCallback extends CheckedApiCallback implements CacheKeyResultListener {
	final GetMoneyActivity activity;
	final double amount;

	WithdrawCallback(GetMoneyActivity activity, double amount) {
		super(activity, activity.progressDialog);
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public void onSucceed() {
		send();
	}

	@Override
	public void onFailure() {
	}

	@Override
	void request() {
		ApiRequest.Withdraw(HuanXinJiApplication.cacheKey, activity.bankCardId, amount);
	}

	@Override
	void onData(Object data) throws JSONException {
		// The reply data must be a JSON object with BankCardNO and BankName; a missing key throws
		// JSONException out of onData.
		JSONObject card = (JSONObject) data;
		Intent intent = new Intent(activity, GetMoneyInfoActivity.class);
		intent.putExtra("amount", amount);
		intent.putExtra("bankCardID", card.getString("BankCardNO"));
		intent.putExtra("bankName", card.getString("BankName"));
		activity.startActivity(intent);
		// Finishing removes the withdrawal form, so Back from the details does not return to it.
		activity.finish();
	}
}
