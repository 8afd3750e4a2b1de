/*
 * Walks registration from JoinActivity through RegisterActivity's three steps against the Store.
 * sendSms requests an image code, types it or a wrong one, and waits for the SMS code row.
 * submitStep1 fills the password and accepts the agreement, and takePhoto feeds a camera thumbnail
 * back. The first test checks the created account's fields, and that registration went over TLS
 * without the password appearing in the recorded requests. The second checks that wrong image or
 * SMS codes leave no code or account behind and keep the screen on step 1.
 */
package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountRoutes;
import stubserver.Row;
import stubserver.Server;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class RegisterActivityTest {
	/**
	 * The mobile number is the key for finding the image code, SMS code and account rows.
	 */
	static final String MOBILE = "13600001234";

	@Test
	public void registrationGoesThroughThreeStepsAndTheServerKnowsTheAccount() throws Exception {
		JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
		join.findViewById(R.id.btnJoin).performClick();
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
		sendSms(a, null);
		// The SMS code is read back from the Store, as the user would receive it.
		type(a, R.id.et_register1_yzm, Store.find("smscodes", "Mobile", MOBILE).s("Code"));
		submitStep1(a);
		// Step 2 has arrived once its button exists and the warning dialog has closed.
		TestUtil.waitFor(() -> a.findViewById(R.id.btn_register2_next) != null && !a.warnDialog.isShowing());

		type(a, R.id.et_register2_name, "赵六");
		a.findViewById(R.id.et_register2_area).performClick();
		// Submitting the area picker without scrolling picks its first entries, whose names and
		// IDs are checked below.
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
		assertEquals("广东省 广州市 荔湾区", text(a, R.id.et_register2_area));
		takePhoto(a, R.id.iv_register2_userImage);
		a.findViewById(R.id.btn_register2_next).performClick();
		TestUtil.waitFor(() -> a.findViewById(R.id.btn_register3_submit) != null);

		takePhoto(a, R.id.rl_register3_updateImage);
		a.findViewById(R.id.btn_register3_submit).performClick();
		TestUtil.waitFor(a::isFinishing);
		Row account = AccountRoutes.account(HuanXinJiApplication.cacheKey);
		assertEquals(MOBILE, account.s("UserName"));
		assertEquals("abc123", account.s("Password"));
		TestUtil.assertSentOverTls("/Account/AppRegister");
		// The plain password may appear in the stored account but never in the recorded request
		// text.
		assertFalse(Server.requests.toString().contains("abc123"));
		assertEquals("赵六|19|1601|160103", account.s("RealName") + "|" + account.s("ProvinceID") + "|" + account.s("CityID") + "|" + account.s("CountyID"));
		assertTrue(!account.s("UserImage").isEmpty() && !account.s("IDCard").isEmpty());
	}

	@Test
	public void wrongImageOrSmsCodeIsRefused() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		sendSms(a, "x");
		// The send button becomes enabled again after the image code is refused.
		TestUtil.waitFor(() -> a.findViewById(R.id.btn_register1_yzm).isEnabled());
		assertEquals("图片验证码错误", NewMainActivityTest.title(ShadowDialog.getLatestDialog()));
		// A wrong image code must not lead to any SMS code row.
		assertNull(Store.find("smscodes", "Mobile", MOBILE));

		// A made-up SMS code; submitting it must fail without creating an account.
		type(a, R.id.et_register1_yzm, "123456");
		submitStep1(a);
		TestUtil.waitFor(() -> !a.progressDialog.isShowing());
		assertEquals("短信验证码错误", NewMainActivityTest.title(ShadowDialog.getLatestDialog()));
		assertNull(Store.find("accounts", "UserName", MOBILE));
		// Step 2's button must not exist while the screen is still on step 1.
		assertNull(a.findViewById(R.id.btn_register2_next));
	}

	/** Types the phone, asks for the image code and enters it (or the given wrong one). */
	private static void sendSms(RegisterActivity a, String wrongImageCode) throws Exception {
		type(a, R.id.et_register1_phoneNumber, MOBILE);
		a.findViewById(R.id.btn_register1_yzm).performClick();
		// Captured right after the click, before waiting, so a later dialog cannot take its place.
		Dialog codeDialog = ShadowDialog.getLatestDialog();
		TestUtil.waitFor(() -> Store.find("imagecodes", "Mobile", MOBILE) != null);
		((TextView) codeDialog.findViewById(R.id.et_verification_code)).setText(wrongImageCode != null ? wrongImageCode : Store.find("imagecodes", "Mobile", MOBILE).s("Code"));
		codeDialog.findViewById(R.id.btn_verification_ok).performClick();
		// Only a right image code produces an SMS code row; for a wrong one the caller waits on
		// the button instead.
		if (wrongImageCode == null)
			TestUtil.waitFor(() -> Store.find("smscodes", "Mobile", MOBILE) != null);
	}

	private static void submitStep1(RegisterActivity a) {
		type(a, R.id.et_register1_pwd, "abc123");
		((CheckBox) a.findViewById(R.id.cb_register1_protocol)).setChecked(true);
		a.findViewById(R.id.btn_register1_next).performClick();
	}

	/** Taps the view, picks "拍照" and returns a camera thumbnail. */
	private static void takePhoto(RegisterActivity a, int id) {
		a.findViewById(id).performClick();
		// Item 0 of the sheet starts the camera for a result, whose intent is captured next.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		// The result carries a 40x30 bitmap in the data extra, the form a camera thumbnail comes
		// back in.
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
