/*
 * Checks the newer home screen at start-up. With a valid key it shows the unread count and a
 * notice dialog, and it opens order management; with an expired key it finishes and starts the
 * login screen.
 */
package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountRoutes;

@RunWith(AppTestRunner.class)
public class NewMainActivityTest {
	@Test
	public void validKeyShowsUnreadCountAndTopNoticeAndOpensTiles() throws Exception {
		TestUtil.signIn();
		NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		TextView badge = a.findViewById(R.id.tvBadgeView);
		// Both conditions are waited for together, since either reply may land first; title gives
		// an empty string while no dialog exists, so the check does not throw.
		TestUtil.waitFor(() -> badge.getVisibility() == View.VISIBLE && title(ShadowDialog.getLatestDialog()).equals("回收价格调整"));
		assertEquals("2", badge.getText().toString());
		a.findViewById(R.id.llOrderManage).performClick();
		assertEquals(OrderManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void expiredKeyGoesToSignIn() throws Exception {
		AccountRoutes.expire(TestUtil.signIn());
		NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		TestUtil.waitFor(a::isFinishing);
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Package-private; a null dialog yields an empty string instead of an exception.
	 */
	static String title(Dialog d) {
		return d == null ? "" : ((TextView) d.findViewById(R.id.sweet_title)).getText().toString();
	}
}
