/*
 * Timer task that closes SendMessageActivity; passing 0 and 0 to overridePendingTransition turns
 * off the exit animation.
 */
package com.weltavel.huanxinji.activity;

import java.util.TimerTask;

class SendMessageFinishTask extends TimerTask {

	final SendMessageActivity activity;

	SendMessageFinishTask(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}

}
