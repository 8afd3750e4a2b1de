/*
 * Covers what happens when the session key has expired. The @Before signs in and expires the key,
 * savedLogin stores auto-login credentials, and confirmAlert waits for a given alert text and
 * presses confirm. With the right saved password, the app signs in again over TLS with a new key
 * and the interrupted profile load completes. With a wrong one, the screen finishes and
 * LoginActivity starts once. A later expired-key alert on another screen starts it exactly once
 * more.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountRoutes;

/** An expired key: the alert, the automatic re-login and what follows it. */
@RunWith(AppTestRunner.class)
public class ReLoginTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private String key;

	@Before
	public void expiredKey() throws Exception {
		key = TestUtil.signIn();
		AccountRoutes.expire(key);
	}

	private void savedLogin(String password) {
		// Auto-login with the test user and the given password: the first test passes the right
		// one, the second a wrong one.
		app.getSharedPreferences("userInfo", 0).edit().putBoolean("isAutoLogin", true)
				.putString("userName", TestUtil.USER).putString("passWord", password).commit();
	}

	private void confirmAlert(String text) throws Exception {
		// Polled, because the expired-key reply arrives asynchronously.
		waitFor(() -> text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_content)).getText().toString()));
		Dialog alert = ShadowDialog.getLatestDialog();
		alert.findViewById(R.id.sweet_confirm).performClick();
	}

	@Test
	public void signsInAgainAndTheLoadGoesOn() throws Exception {
		savedLogin(TestUtil.PASSWORD);
		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		confirmAlert("登陆已超时,请重新登录!");
		// The name fills only if the original load is retried after the re-login.
		waitFor(() -> "张三".equals(info.realNameText.getText().toString()));
		// The new key must differ from the expired one and belong to a known account.
		assertNotEquals(key, HuanXinJiApplication.cacheKey);
		assertNotNull(AccountRoutes.account(HuanXinJiApplication.cacheKey));
		TestUtil.assertSentOverTls("/Account/Login");
	}

	@Test
	public void aFailedReLoginOpensLoginOnce() throws Exception {
		savedLogin("654321");
		Activity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		confirmAlert("登陆已超时,请重新登录!");
		waitFor(info::isFinishing);
		assertEquals(1, loginsStarted());
		// Built with the old expired key, so its submit also takes the expired path.
		Intent edit = new Intent(app, UpdateUserInfoActivity.class).putExtra("userID", 101).putExtra("cacheKey", key).putExtra("updateUserInfo_type", 0);
		UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
		update.infoEdit.setText("张三丰");
		update.submitButton.performClick();
		confirmAlert("登录已过期,请重新登录!");
		waitFor(update::isFinishing);
		// loginsStarted already consumed the earlier starts, so this 1 counts only the update
		// screen's own single start of LoginActivity.
		assertEquals(1, loginsStarted());
		TestUtil.assertSentOverTls("/Account/Login");
		TestUtil.assertSentOverTls("/Account/CheckCacheKey");
	}

	private int loginsStarted() {
		int n = 0;
		// getNextStartedActivity removes each intent it returns, so the loop empties the queue and
		// a later call counts only newer starts.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
			n += LoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
		return n;
	}
}
