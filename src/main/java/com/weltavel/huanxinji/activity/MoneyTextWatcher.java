/*
 * Caps the amount typed into the withdrawal field at the activity's balance, warning with a toast
 * and rewriting the field whenever the entry is larger.
 */
package com.weltavel.huanxinji.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * An amount above the balance is replaced by the balance.
 */
class MoneyTextWatcher implements TextWatcher {
	final GetMoneyActivity activity;

	MoneyTextWatcher(GetMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			if (Double.parseDouble(s.toString()) <= activity.balance) {
				return;
			}
		} catch (NumberFormatException e) {
			// Empty or partial input such as "" or "." fails to parse and is left as typed.
			return;
		}
		Toast.makeText(activity, "超出可提现金额", Toast.LENGTH_SHORT).show();
		// This setText fires afterTextChanged again, but the new text equals the balance, so that
		// second pass returns at the comparison and no loop follows.
		activity.moneyEdit.setText(activity.balance + "");
		// Puts the cursor after the last character of the rewritten amount.
		activity.moneyEdit.setSelection(activity.moneyEdit.getText().length());
	}
}
