/*
 * Applies the bank card picked in the withdrawal screen's picker. option1 indexes the activity's
 * parallel bankIds and bankNames lists, and the id is also kept as a string.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.pickerview.OnOptionsSelectListener;

class PickerSelectListener implements OnOptionsSelectListener {
	final GetMoneyActivity activity;

	PickerSelectListener(GetMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int option1, int option2, int option3) {
		// selectedBankId holds the card's id, never 0, so the first card counts as chosen too.
		activity.bankIndex = option1;
		// bankIds and bankNames must have the same order and length, so that one index names and
		// identifies the same card.
		activity.selectedBankId = activity.bankIds.get(option1);
		activity.bankCardId = String.valueOf(activity.selectedBankId);
		activity.bankText.setText(activity.bankNames.get(option1));
	}
}
