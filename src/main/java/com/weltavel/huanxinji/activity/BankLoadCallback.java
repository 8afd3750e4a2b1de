/*
 * Rebuilds GetMoneyActivity's parallel bankNames and bankIds lists from the card list reply and
 * hands the names to the picker. Index i in both lists is the same card, so a picker position maps
 * straight to a card ID.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.BankCardInfo;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.JsonUtil;

/**
 * Fills the withdrawal's card picker; the first load also selects the default card.
 */
class BankLoadCallback extends CheckedApiCallback {
	final GetMoneyActivity activity;

	BankLoadCallback(GetMoneyActivity activity) {
		super(activity, activity.progressDialog);
		this.activity = activity;
	}

	@Override
	void request() {
		ApiRequest.GetBankCards(HuanXinJiApplication.cacheKey);
	}

	@Override
	void onData(Object data) {
		// Both lists are cleared together so their indexes stay aligned across reloads.
		activity.bankNames.clear();
		activity.bankIds.clear();
		int selected = -1;
		for (BankCardInfo card : JsonUtil.getList(data.toString(), BankCardInfo.class)) {
			String number = card.getBankCardNO();
			if (card.getIsDefault() == 1) {
				// The index is taken before the add, so it is the position this card is about to
				// get. If several cards are marked default, the last one wins.
				selected = activity.bankIds.size();
			}
			// Example: a card number ending in 2233 becomes the bank name followed by " 尾号2233".
			activity.bankNames.add(card.getBankName() + " 尾号" + number.substring(number.length() - 4));
			activity.bankIds.add(card.getManagerBankCardID());
		}
		activity.bankPicker.setPicker(activity.bankNames);
		if (activity.isFirstLoad && selected >= 0) {
			activity.bankPicker.setSelectOptions(selected);
			// Calling the listener directly applies the default card as if the user had picked it.
			new PickerSelectListener(activity).onOptionsSelect(selected, 0, 0);
		}
		// Cleared after every reply, so later reloads never auto-select the default card again.
		activity.isFirstLoad = false;
	}
}
