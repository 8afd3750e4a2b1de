/*
 * Covers the login screen. Good credentials open the home screen, are saved for auto-login and go
 * over https. A non-JSON reply and a wrong password both end in the failure alert, and empty
 * fields are caught with a toast before any request is sent. Each test gets a freshly built
 * activity from the field initializers.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.Server;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

	/**
	 * Fills both fields and presses login; the request runs asynchronously, so callers wait before
	 * checking its outcome.
	 */
	private void signIn(String user, String password) {
		login.userNameEdit.setText(user);
		login.passwordEdit.setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void goodCredentialsOpenHomeAndAreSaved() throws Exception {
		signIn(TestUtil.USER, TestUtil.PASSWORD);
		waitFor(login::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The key the app stored must be one the server knows as signed in.
		assertNotNull(AccountRoutes.account(HuanXinJiApplication.cacheKey));
		SharedPreferences saved = app.getSharedPreferences("userInfo", 0);
		assertTrue(saved.getBoolean("isAutoLogin", false));
		assertEquals(TestUtil.USER, saved.getString("userName", null));
		assertEquals(TestUtil.PASSWORD, saved.getString("passWord", null));
		TestUtil.assertSentOverTls("/Account/Login");
	}

	@Test
	public void aReplyThatIsNotJsonFailsTheLogin() throws Exception {
		// The login route replies with HTML instead of JSON, and the app must treat that as a
		// failed login and start no screen.
		Server.route("api.service.example/api/Account/Login", r -> "<html>502 Bad Gateway</html>");
		signIn(TestUtil.USER, TestUtil.PASSWORD);
		waitFor(() -> "登录失败，用户名或密码错误!".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_content)).getText().toString()));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		signIn(TestUtil.USER, "654321");
		waitFor(() -> "登录失败，用户名或密码错误!".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_content)).getText().toString()));
		// Waiting until the alert closes itself means the login has fully ended before checking
		// that nothing was started or saved.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(login.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(app.getSharedPreferences("userInfo", 0).contains("userName"));
	}

	@Test
	public void emptyFieldsAreAskedFor() {
		// The user name is checked before the password; both cases only toast and open no dialog,
		// so no request starts.
		signIn("", "x");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		signIn(TestUtil.USER, "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
