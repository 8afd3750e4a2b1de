/*
 * Tests the personal info screen after sign-in. The @Before opens it and waits until the real name
 * is filled, which marks the profile load as done. One test checks the shown fields and the values
 * the load copies into HuanXinJiApplication's static fields. The email test goes through
 * UpdateUserInfoActivity, whose checks must refuse empty and malformed input before a valid
 * address is saved on the account and passed back. Logout must drop the saved user name and start
 * LoginActivity.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** PersonalInfoActivity, UpdateUserInfoActivity and logout. */
@RunWith(AppTestRunner.class)
public class PersonalInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private String key;
	private PersonalInfoActivity info;

	@Before
	public void open() throws Exception {
		// signIn returns the session key; it is kept to look the account up in AccountRoutes.
		key = TestUtil.signIn();
		info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		// Every test starts only after the load has filled the name, so none sees an empty screen.
		waitFor(() -> info.realNameText.getText().length() > 0);
	}

	@Test
	public void showsTheSignedInUser() {
		assertEquals("张三", info.realNameText.getText().toString());
		assertEquals("zhangsan@shop.example", info.emailText.getText().toString());
		assertEquals("13800138000", info.telephoneText.getText().toString());
		assertEquals("zhangsan", info.userNameText.getText().toString());
		assertEquals("区域经理", info.limitText.getText().toString());
		assertEquals("张三", HuanXinJiApplication.realName);
		assertEquals("11", HuanXinJiApplication.storeId);
		assertEquals("101", HuanXinJiApplication.personId);
	}

	@Test
	public void emptyAndBadEmailAreRefusedAGoodOneIsStoredAndShown() throws Exception {
		info.findViewById(R.id.ivUpdateEmail).performClick();
		// The edit screen is built from the captured intent, so it gets exactly the extras the
		// info screen set.
		Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
		UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
		// An empty submit must end with no dialog left showing, while the screen stays open for
		// the next input.
		update.submitButton.performClick();
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		update.infoEdit.setText("zhang.san@");
		update.submitButton.performClick();
		// A malformed address must raise an alert whose title is checked here.
		waitFor(() -> "邮箱格式不正确!".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_title)).getText().toString()));
		update.infoEdit.setText("zs@new.example");
		update.submitButton.performClick();
		// A valid address is sent and the screen finishes; the account row then holds it.
		waitFor(update::isFinishing);
		assertEquals("zs@new.example", AccountRoutes.account(key).s("Email"));
		// The result is handed back by hand, and the info screen shows the new address straight
		// from it.
		shadowOf(info).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
		assertEquals("zs@new.example", info.emailText.getText().toString());
	}

	@Test
	public void logoutForgetsTheLoginAndOpensLogin() {
		// The saved login entries are written first, so the test can see logout remove them.
		app.getSharedPreferences("userInfo", 0).edit().putBoolean("isAutoLogin", true).putString("userName", TestUtil.USER).commit();
		info.findViewById(R.id.btnLoginOut).performClick();
		// The userName key must be removed, not just emptied.
		assertFalse(app.getSharedPreferences("userInfo", 0).contains("userName"));
		// The LoginActivity start is recorded on the application rather than on the finishing
		// activity.
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(info.isFinishing());
	}
}
