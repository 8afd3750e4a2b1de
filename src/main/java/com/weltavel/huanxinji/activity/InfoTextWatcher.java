/*
 * Keeps the activity's submit button in step with the field this watcher is attached to,
 * re-evaluating it after every edit; the two earlier hooks do nothing.
 */
package com.weltavel.huanxinji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class InfoTextWatcher implements TextWatcher {
	final UpdateUserInfoActivity activity;

	InfoTextWatcher(UpdateUserInfoActivity activity) {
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
		// The text is trimmed first, so input of only spaces, such as "   ", leaves the button
		// disabled.
		activity.submitButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
	}
}
