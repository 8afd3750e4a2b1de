/*
 * Reformats the card number field after each edit by stripping all spaces and putting one back
 * before every fourth digit.
 */
package com.weltavel.huanxinji.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the card number in groups of four digits, e.g. "6222 0202 0011".
 */
class CardNumberWatcher implements TextWatcher {
	final BindCardActivity activity;

	CardNumberWatcher(BindCardActivity activity) {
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
		String digits = s.toString().replace(" ", "");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// A space goes before indexes 4, 8, 12 and so on, so "622202020011" becomes "6222 0202
			// 0011".
			text.append(i > 0 && i % 4 == 0 ? " " : "").append(digits.charAt(i));
		}
		// setText calls this watcher again. The equality check ends that second pass because the
		// text is then already formatted.
		if (!text.toString().equals(s.toString())) {
			activity.cardNumberInput.setText(text);
			// The cursor always moves to the end after a reformat, even if the edit was in the
			// middle.
			activity.cardNumberInput.setSelection(text.length());
		}
	}
}
