/*
 * Timer task that asks the activity's input method manager to show the soft keyboard for the
 * message field, with no flags.
 */
package com.weltavel.huanxinji.activity;

import java.util.TimerTask;

class SendMessageShowKeyboardTask extends TimerTask {

	final SendMessageActivity activity;

	SendMessageShowKeyboardTask(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inputMethodManager.showSoftInput(activity.messageEdit, 0);
	}

}
