/*
 * Exercises bank cards and withdrawals for manager 101 against the stubserver: binding, listing
 * and deleting cards, withdrawing with limits on the device and on the server, the records list
 * with paging and its badge, and the expired-key path. The @Before method signs in and sets
 * personId, so every screen starts as that manager. Several checks read the Store tables directly
 * while holding the Store class lock.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.AccountRoutes;
import stubserver.Row;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class MoneyTest {
	private String key;

	@Before
	public void signIn() throws Exception {
		key = TestUtil.signIn();
		// signIn only stores the key, so the id is set by hand; cards filters on the same id.
		HuanXinJiApplication.personId = "101";
	}

	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Starts the screen that from asked for last, with its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> c) {
		// The intent is consumed here, so each started screen can be followed only once; a wrong
		// class fails before any screen is built.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return start(c, intent);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Throws NullPointerException if no dialog has been shown yet.
	 */
	private static String alert() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_title)).getText().toString();
	}

	/** The texts of the view id in the list's rows. */
	private static ArrayList<String> rows(ListView list, int id) {
		// Only attached children are read, so rows scrolled out of view are missing; rows without
		// the view are skipped.
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(id);
			if (t != null)
				out.add(t.getText().toString());
		}
		return out;
	}

	private static int cards() {
		// Counts cards of manager 101 whose Status is not 0, under the Store class lock; e.g.
		// after the tests below, one card plus one bind gives 2, and one card deleted gives 0.
		synchronized (Store.class) {
			int n = 0;
			for (Row c : Store.table("bankcards"))
				n += c.s("ManagerID").equals("101") && c.i("Status") != 0 ? 1 : 0;
			return n;
		}
	}

	@Test
	public void bindRefusesABadNumberAndAddsAGoodOne() throws Exception {
		BindCardActivity bind = start(BindCardActivity.class, null);
		((EditText) bind.findViewById(R.id.etPeopleName)).setText("张三");
		EditText number = (EditText) bind.findViewById(R.id.etCardNum);
		number.setText("6228480012345678904");
		// The field groups digits in fours as they are typed.
		assertEquals("6228 4800 1234 5678 904", number.getText().toString());
		bind.findViewById(R.id.rl_titlebar_right).performClick();
		// The first number fails a check on the device, which toasts and sends nothing.
		assertEquals("银行卡卡号格式不正确", ShadowToast.getTextOfLatestToast());

		// Differs only in its last digit and passes the check, so the bind reaches the server and
		// the screen closes.
		number.setText("6228480012345678903");
		bind.findViewById(R.id.rl_titlebar_right).performClick();
		waitFor(bind::isFinishing);
		assertEquals(2, cards());
		CardInfoActivity list = start(CardInfoActivity.class, null);
		ListView cards = (ListView) list.findViewById(R.id.lvCardInfo);
		waitFor(() -> cards.getChildCount() == 2);
		assertEquals("[工商银行, 农业银行]", rows(cards, R.id.tvCardBank).toString());
		// The new card is listed second and shows only its last four digits.
		assertEquals("**** **** **** 8903", rows(cards, R.id.tvCardNum).get(1));
	}

	@Test
	public void withdrawLowersTheBalanceAndAddsARecord() throws Exception {
		// The controller is kept so the screen can be taken through pause to resume later, which
		// makes it load again.
		ActivityController<MoneyManageActivity> screen = Robolectric.buildActivity(MoneyManageActivity.class).setup();
		MoneyManageActivity money = screen.get();
		waitFor(() -> text(money, R.id.tvGetMoney).equals("2700.0"));
		assertEquals("3980.0", text(money, R.id.tvAllMoneyNum));
		assertEquals("已绑定1张", text(money, R.id.tvCardStatus));
		money.findViewById(R.id.rlGetMoney).performClick();
		GetMoneyActivity get = next(money, GetMoneyActivity.class);
		waitFor(() -> text(get, R.id.tvSelectBank_text).equals("工商银行 尾号3446"));
		EditText amount = (EditText) get.findViewById(R.id.cetMoney);
		amount.setText("3000");
		// 3000 exceeds the 2700.0 available, so a toast appears and the field is set to the whole
		// available amount.
		assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());
		assertEquals("2700.0", amount.getText().toString());
		amount.setText("200");
		get.findViewById(R.id.btnNext).performClick();
		waitFor(get::isFinishing);
		// Read from get, which started the confirmation screen before finishing.
		GetMoneyInfoActivity info = next(get, GetMoneyInfoActivity.class);
		assertEquals("工商银行 尾号3446", text(info, R.id.tvBankAndEndNum));
		assertEquals("¥ 200.0", text(info, R.id.tvMoney));

		screen.pause().stop().restart().start().resume();
		// After the withdrawal, 2700.0 minus 200 leaves 2500.0 available.
		waitFor(() -> text(money, R.id.tvGetMoney).equals("2500.0"));
		money.findViewById(R.id.rlMoneyInfo).performClick();
		GetAndPayActivity records = next(money, GetAndPayActivity.class);
		ListView list = (ListView) ((PullToRefreshListView) records.findViewById(R.id.lvGetAndPay)).getChildAt(0);
		waitFor(() -> list.getChildCount() > 1);
		// The newest record, this withdrawal, comes first.
		assertEquals("提现至工商银行(尾号3446)", rows(list, R.id.tvRecordRemark).get(0));
		assertEquals("-200.0", rows(list, R.id.tvRecordMoney).get(0));
	}

	@Test
	public void theServerRefusesMoreThanTheBalance() throws Exception {
		// The intent's balance is far above the server's, so the amount passes the device check
		// and only the server refuses it; the finance table keeps its 13 rows.
		GetMoneyActivity get = start(GetMoneyActivity.class, new Intent().putExtra("balance", 99999.0));
		waitFor(() -> text(get, R.id.tvSelectBank_text).equals("工商银行 尾号3446"));
		((EditText) get.findViewById(R.id.cetMoney)).setText("2700.01");
		get.findViewById(R.id.btnNext).performClick();
		waitFor(() -> alert().equals("提现金额超出可提现余额"));
		assertFalse(get.isFinishing());
		synchronized (Store.class) {
			assertEquals(13, Store.table("finance").size());
		}
	}

	@Test
	public void deleteLeavesTheListAndThePicker() throws Exception {
		CardInfoActivity list = start(CardInfoActivity.class, null);
		ListView cards = (ListView) list.findViewById(R.id.lvCardInfo);
		waitFor(() -> cards.getChildCount() == 1);
		ArrayList<View> delete = new ArrayList<>();
		// The delete control is found by its visible text.
		cards.getChildAt(0).findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
		delete.get(0).performClick();
		waitFor(() -> list.findViewById(R.id.llNoCardInfo).getVisibility() == View.VISIBLE);
		assertEquals(0, cards());
		GetMoneyActivity get = start(GetMoneyActivity.class, new Intent().putExtra("balance", 2700.0));
		// Waiting for the loading dialog to close lets the card list arrive before the picker is
		// tapped.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		get.findViewById(R.id.llSelectBank).performClick();
		assertEquals("暂无可选银行卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordsPageOnLoadMoreAndCountReadOnesForTheBadge() throws Exception {
		GetAndPayActivity records = start(GetAndPayActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.lvGetAndPay);
		ListView list = (ListView) pull.getChildAt(0);
		// The counts include the header and footer rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		// Selecting the last position, laying rows out and reporting an idle scroll is what asks
		// for the next page: 12 adapter rows grow to 14.
		list.setSelection(11);
		shadowOf(list).populateItems();
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.getAdapter().getCount() == 14);
		// Position 1 is the first record after the header row.
		list.performItemClick(list.getChildAt(1), 1, 0);
		MoneyManageActivity money = start(MoneyManageActivity.class, null);
		// Asserted right after setup, with no wait, so the badge must already be set when setup
		// ends.
		assertEquals("11", text(money, R.id.tvBadgeView));
	}

	@Test
	public void anExpiredKeyOpensTheLoginAndReloadLoadsAgain() throws Exception {
		AccountRoutes.expire(key);
		GetAndPayActivity records = start(GetAndPayActivity.class, null);
		// With the key expired, the list shows its empty view, an alert, and a start of the login
		// screen.
		waitFor(() -> records.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
		assertEquals("登录已过期,请重新登录", alert());
		assertEquals(LoginActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
		// Stores a fresh key in place of using the login screen, after which reload fetches the
		// first page, 12 rows with header and footer.
		TestUtil.signIn();
		records.findViewById(R.id.btn_reload).performClick();
		ListView list = (ListView) ((PullToRefreshListView) records.findViewById(R.id.lvGetAndPay)).getChildAt(0);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertTrue(list.isShown());
	}
}
