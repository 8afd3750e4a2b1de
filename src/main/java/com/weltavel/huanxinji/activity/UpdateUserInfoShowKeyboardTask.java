/*
 * Timer task that shows the soft keyboard for the info edit field, looking up the input method
 * manager from that field's context each time it runs rather than keeping one.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class UpdateUserInfoShowKeyboardTask extends TimerTask {

	final UpdateUserInfoActivity activity;

	UpdateUserInfoShowKeyboardTask(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.infoEdit
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.infoEdit, 0);
	}

}
