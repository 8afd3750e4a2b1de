/*
 * Runs the splash screen under different saved state and checks where it sends the user. An absent
 * or older "versionCode" in the "setting" prefs sends it to IntroActivity; a "versionCode" of 1
 * skips the intro. Saved login details in the "userInfo" prefs make the app sign in and open
 * MainActivity instead of LoginActivity. Clicking the intro's last page, index 5, ends the intro
 * and records versionCode 1. splashGoesTo and savedLogin share the app and next fields.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.AccountRoutes;

/** The start: WelcomeActivity's splash and IntroActivity. */
@RunWith(AppTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is a field rather than a local because splashGoesTo assigns it from inside a lambda.
	 */
	private Intent next;

	private String splashGoesTo() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The next screen is started from the splash asynchronously, so the test polls the
		// application's queue of started activities.
		waitFor(() -> (next = shadowOf(app).getNextStartedActivity()) != null);
		assertTrue(welcome.isFinishing());
		return next.getComponent().getClassName();
	}

	@Test
	public void firstRunShowsIntroWhoseLastPageOpensLogin() throws Exception {
		assertEquals(IntroActivity.class.getName(), splashGoesTo());
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.pageViews.get(5).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The intro stores versionCode 1 when it ends; later tests preload this value to skip the
		// intro.
		assertEquals(1, app.getSharedPreferences("setting", 0).getInt("versionCode", 0));
		assertSame(app, HuanXinJiApplication.getInstance());
	}

	@Test
	public void firstRunWithASavedLoginSignsInFromTheIntro() throws Exception {
		savedLogin();
		assertEquals(IntroActivity.class.getName(), splashGoesTo());
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.pageViews.get(5).performClick();
		waitFor(intro::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The sign-in request must have gone to /Account/Login over TLS.
		TestUtil.assertSentOverTls("/Account/Login");
	}

	@Test
	public void sameVersionWithoutSavedLoginOpensLogin() throws Exception {
		app.getSharedPreferences("setting", 0).edit().putInt("versionCode", 1).commit();
		assertEquals(LoginActivity.class.getName(), splashGoesTo());
	}

	@Test
	public void savedLoginSignsInFromTheSplash() throws Exception {
		app.getSharedPreferences("setting", 0).edit().putInt("versionCode", 1).commit();
		savedLogin();
		// Clearing the key means the non-null account found below can only come from a key the
		// splash's own sign-in obtained.
		HuanXinJiApplication.cacheKey = null;
		assertEquals(MainActivity.class.getName(), splashGoesTo());
		assertNotNull(AccountRoutes.account(HuanXinJiApplication.cacheKey));
		TestUtil.assertSentOverTls("/Account/Login");
	}

	/**
	 * isAutoLogin together with the stored name and password is what the start screens treat as a
	 * saved login.
	 */
	private void savedLogin() {
		app.getSharedPreferences("userInfo", 0).edit().putBoolean("isAutoLogin", true)
				.putString("userName", TestUtil.USER).putString("passWord", TestUtil.PASSWORD).commit();
	}
}
