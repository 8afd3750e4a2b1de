/*
 * Runs two chained requests on one callback for MoneyManageActivity: first the bank card list,
 * then the three money totals. The two replies are told apart by the type of Data. A JSONArray
 * updates the cards and starts the second request with the same listener. Any other Data is read
 * as MoneyThree and fills the balance and the three amount labels.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.BankCardInfo;
import com.weltavel.huanxinji.bean.MoneyThree;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.JsonUtil;

import org.json.JSONArray;

/**
 * Loads the bank cards, then the three amounts. With isShowProgress false (a return to the
 * screen) the progress dialog is closed at once and the reload runs unseen.
 */
class BankCardLoadCallback extends CheckedApiCallback {
	final MoneyManageActivity activity;

	BankCardLoadCallback(MoneyManageActivity activity, boolean isShowProgress) {
		super(activity, activity.progressDialog);
		this.activity = activity;
		// The base class still dismisses this dialog on every reply, so the early dismiss only
		// changes when it disappears.
		if (!isShowProgress) {
			dialog.dismiss();
		}
	}

	@Override
	void request() {
		ApiRequest.GetBankCards(HuanXinJiApplication.cacheKey);
	}

	@Override
	void onData(Object data) {
		if (data instanceof JSONArray) {
			activity.bankCards = JsonUtil.getList(data.toString(), BankCardInfo.class);
			// Example: two cards give "已绑定2张", and an empty list gives "未绑定".
			activity.cardStatusText.setText(activity.bankCards.isEmpty() ? "未绑定" : "已绑定" + activity.bankCards.size() + "张");
			ApiRequest.GetMoneyThree(HuanXinJiApplication.cacheKey);
			// keyChecked is still true from send, so the reply to this second request goes
			// straight to onData instead of being read as a key check.
			new ApiRequest(this);
		} else {
			MoneyThree money = JsonUtil.getObject(data.toString(), MoneyThree.class);
			// balance keeps the withdrawable amount, the same value shown in getMoneyText.
			activity.balance = money.getWithdrawPrice();
			activity.allMoneyText.setText(money.getTotalPrice() + "");
			activity.orderingText.setText(money.getTransactionPrice() + "");
			activity.getMoneyText.setText(money.getWithdrawPrice() + "");
		}
	}
}
