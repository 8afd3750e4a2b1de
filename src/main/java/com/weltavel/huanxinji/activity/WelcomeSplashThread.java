/*
 * Waits one second off the main thread, then calls checkVersionAndLogin; an interrupt skips the
 * call.
 */
package com.weltavel.huanxinji.activity;

class WelcomeSplashThread extends Thread {

	final WelcomeActivity activity;

	WelcomeSplashThread(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			activity.checkVersionAndLogin();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
