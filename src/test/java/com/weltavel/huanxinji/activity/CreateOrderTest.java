/*
 * Drives order creation against the stubserver: the equipment list with paging and search, the
 * failure and re-login paths of its first load, the evaluation screen that prices ticked
 * attributes, and the add-order form that checks input and stores the order. Most tests sign in
 * first so requests carry a valid key, then use waitFor so HTTP replies reach the main looper
 * before asserting. Helpers read list contents through adapter items rather than views, and pullUp
 * fakes the drag that asks for the next page.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.signIn;
import static com.weltavel.huanxinji.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.bean.SchemeAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.AccountRoutes;
import stubserver.Row;
import stubserver.Store;

/** Create an order: equipment list, evaluation, order submit (server: stubserver.EquipmentRoutes). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CreateOrderTest {

	/**
	 * Keeps only Equipment items, so rows of other types are skipped; reading by adapter position
	 * also counts rows scrolled out of view.
	 */
	private static List<String> titles(ListView list) {
		List<String> t = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof Equipment)
				t.add(((Equipment) list.getItemAtPosition(i)).getEquipmentTitle());
		return t;
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Drags the list up from its end, as a user asks for the next page. */
	private static void pullUp(CreatOrderActivity a, ListView list) throws Exception {
		// Rows must be laid out first, because scrolling a list with no children does nothing.
		waitFor(() -> list.getChildCount() > 2);
		// Scrolls far past the end so that the last row becomes visible, which the next wait
		// confirms.
		list.scrollListBy(5000);
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		long t = SystemClock.uptimeMillis();
		// The gesture goes to the pull-to-refresh wrapper, not the inner list: down at y 600, then
		// 15 moves from 580 to 300 in 20 px steps, then up at 300, a 300 px drag upward.
		a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
		for (int y = 580; y >= 300; y -= 20)
			a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		a.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
	}

	@Test
	public void listLoadsPagesAndNarrowsAsTheUserTypes() throws Exception {
		signIn();
		CreatOrderActivity a = Robolectric.buildActivity(CreatOrderActivity.class).setup().get();
		// The wrapper's first child is the ListView that holds the rows.
		ListView list = (ListView) a.listView.getChildAt(0);
		// The first page holds 10 models; one pull adds the next page, 14 in all.
		waitFor(() -> titles(list).size() == 10);
		assertEquals("iPhone 6 16G", titles(list).get(0));
		pullUp(a, list);
		waitFor(() -> titles(list).size() == 14);
		assertEquals("iPad Air 2 64G", titles(list).get(13));

		((TextView) a.findViewById(R.id.et_creat_search)).setText("iPhone 6");
		waitFor(() -> titles(list).size() == 4);
		assertEquals(Arrays.asList("iPhone 6 16G", "iPhone 6 Plus 64G", "iPhone 6s 64G", "iPhone 6s Plus 128G"), titles(list));
		// All 4 matches fit on one page, so a second pull finds nothing: a toast appears and the
		// list keeps its 4 rows.
		pullUp(a, list);
		waitFor(() -> "找不到机型信息".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, titles(list).size());
		// Back at position 0, child index equals adapter position, so getChildAt(2) is the row at
		// position 2.
		list.scrollListBy(-5000);
		waitFor(() -> list.getFirstVisiblePosition() == 0);
		list.getChildAt(2).findViewById(R.id.btnEquEvaluate).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProductEvaluationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("equipmentID", 0));

		// the keyword reaches the server as typed, '+' included: no model's title holds it
		((TextView) a.findViewById(R.id.et_creat_search)).setText("iPhone 6+");
		waitFor(() -> titles(list).isEmpty());
	}

	@Test
	public void aFailedLoadOffersAReload() throws Exception {
		signIn();
		// Port 1 makes the first load fail; the old value is restored in finally so the reload
		// below reaches the server again.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		CreatOrderActivity a = Robolectric.buildActivity(CreatOrderActivity.class).setup().get();
		try {
			waitFor(() -> a.reloadLayout.getVisibility() == View.VISIBLE);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals(View.INVISIBLE, a.listView.getVisibility());
		a.findViewById(R.id.btn_reload).performClick();
		waitFor(() -> titles((ListView) a.listView.getChildAt(0)).size() == 10);
		assertEquals(View.VISIBLE, a.listView.getVisibility());
	}

	@Test
	public void anExpiredKeySignsInAgainAndLoads() throws Exception {
		// After expire, the server refuses the first load with this key; the saved auto-login
		// preferences give the app what it needs to sign in again once the alert is confirmed.
		AccountRoutes.expire(signIn());
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putBoolean("isAutoLogin", true)
				.putString("userName", TestUtil.USER).putString("passWord", TestUtil.PASSWORD).commit();
		CreatOrderActivity a = Robolectric.buildActivity(CreatOrderActivity.class).setup().get();
		waitFor(() -> text(a.progressDialog, R.id.sweet_content).equals("登陆已超时,请重新登录!"));
		// Only one dialog is showing, because the progress dialog itself turns into the timeout
		// alert.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
		a.progressDialog.findViewById(R.id.sweet_confirm).performClick();
		// Success needs both the refilled list and no dialog still showing.
		waitFor(() -> titles((ListView) a.listView.getChildAt(0)).size() == 10
				&& ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	/**
	 * Rows are clicked through getChildAt(i), which matches position i only while every item has a
	 * view, hence the wait; every row with the title is clicked, so a title repeated across
	 * sections is ticked in each.
	 */
	private static void tick(ListView list, String title) throws Exception {
		waitFor(() -> list.getChildCount() == list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof SchemeAttributes && ((SchemeAttributes) list.getItemAtPosition(i)).getAttributesTitle().equals(title))
				list.getChildAt(i).performClick();
	}

	@Test
	public void evaluationListsUntickedSectionsThenPricesAndOpensTheOrder() throws Exception {
		signIn();
		ProductEvaluationActivity a = Robolectric.buildActivity(ProductEvaluationActivity.class,
				new Intent().putExtra("equipmentID", 3)).setup().get();
		ListView list = a.schemeListView;
		// All 15 positions, headers included, need views before the headers can be read.
		waitFor(() -> list.getCount() == 15 && list.getChildCount() == 15);
		assertEquals("iPhone 6s 64G", ((TextView) a.findViewById(R.id.tv_productEvaluationActivity_equipmentName)).getText().toString());
		List<String> headers = new ArrayList<>();
		// Header positions hold null items, and their views are TextViews holding the section
		// name.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) == null)
				headers.add(((TextView) list.getChildAt(i)).getText().toString());
		assertEquals(Arrays.asList("外观成色", "屏幕显示", "随机配件", "开机情况"), headers);
		// These ticks leave one section with nothing ticked, which the submit below must report.
		for (String title : new String[] { "全新无划痕", "轻微划痕", "显示正常", "充电器", "全部" })
			tick(list, title);

		// Submitting with an unticked section shows a dialog that lists it; its button only closes
		// the dialog, and no screen is started.
		a.findViewById(R.id.btn_productEvaluationActivity_submit).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("请对以下信息进行勾选:\n\n开机情况\n\n", text(d, R.id.md_message));
		d.findViewById(R.id.md_button1).performClick();
		waitFor(() -> !d.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());

		// With every section ticked, the price comes back from the server, so the test waits for
		// the next activity rather than checking at once.
		tick(list, "功能正常");
		a.findViewById(R.id.btn_productEvaluationActivity_submit).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AddOrderActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("EquipmentID", 0));
		assertEquals(2185.0, next.getDoubleExtra("recyclePrice", 0), 0);
		// Compared as sets, so the order of ids in the extra does not matter.
		assertEquals(new HashSet<>(Arrays.asList(12, 21, 18, 41)), new HashSet<>(next.getIntegerArrayListExtra("Attributes")));
	}

	@Test
	public void addOrderRefusesABadPhoneNumberThenStoresTheOrder() throws Exception {
		// The key is kept so the order list can be queried directly at the end.
		String key = signIn();
		// The intent carries what the evaluation screen passes on (model id, price and ticked
		// attribute ids), so this form can be tested on its own.
		Intent in = new Intent().putExtra("EquipmentID", 3).putExtra("recyclePrice", 2185.0)
				.putIntegerArrayListExtra("Attributes", new ArrayList<>(Arrays.asList(12, 21, 18, 41)));
		Activity a = Robolectric.buildActivity(AddOrderActivity.class, in).setup().get();
		assertEquals("回收价：2185.00元", ((TextView) a.findViewById(R.id.btn_addOrder_evaluationPrice)).getText().toString());
		a.findViewById(R.id.btn_addOrder_netWorkType).performClick();
		// The network picker is a sheet dialog; clicking its first item sets the button's text.
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
		items.getChildAt(0).performClick();
		assertEquals("G网", ((TextView) a.findViewById(R.id.btn_addOrder_netWorkType)).getText().toString());
		((TextView) a.findViewById(R.id.et_addOrder_IMEI_edit)).setText("356938035643999");
		((TextView) a.findViewById(R.id.et_addOrder_name_edit)).setText("李雷");
		((TextView) a.findViewById(R.id.et_addOrder_phoneNumber_edit)).setText("1380013800");
		((TextView) a.findViewById(R.id.et_addOrder_idCard_edit)).setText("110105199003071239");
		a.findViewById(R.id.tb_addOrder_restoreFactorySettings).performClick();
		// Taken before submitting, so the checks below can tell whether a row was added and read
		// the new one at this index.
		int stored = Store.table("orders").size();

		// A 10-digit phone number is refused on the device: an alert shows and closes by itself,
		// and the orders table is unchanged.
		a.findViewById(R.id.btn_addOrder_submit).performClick();
		assertEquals("手机号不能为空或错误", text(ShadowDialog.getLatestDialog(), R.id.sweet_title));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(stored, Store.table("orders").size());

		((TextView) a.findViewById(R.id.et_addOrder_phoneNumber_edit)).setText("13800138000");
		a.findViewById(R.id.btn_addOrder_submit).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		waitFor(() -> text(d, R.id.sweet_title).equals("订单创建成功!"));
		Row o = Store.table("orders").get(stored);
		// The success dialog shows the order number the server assigned, read back from the stored
		// row.
		assertEquals("订单编号：" + o.s("OrderNO"), text(d, R.id.sweet_content));
		// The stored row holds the signed-in user, the form fields, and the titles of the ticked
		// attributes joined with commas.
		assertEquals(Arrays.asList("zhangsan", "李雷", "13800138000", "G网", "iPhone 6s 64G", "轻微划痕,显示正常,全部,功能正常", "2185.0"),
				Arrays.asList(o.s("UserName"), o.s("CustomerName"), o.s("Mobile"), o.s("Networks"), o.s("Models"), o.s("SchemeAttributes"), o.s("EvaluatedPrice")));
		// No log message may contain any of the customer fields typed above.
		for (ShadowLog.LogItem l : ShadowLog.getLogs())
			for (String s : new String[] { "李雷", "13800138000", "110105199003071239", "356938035643999" })
				assertFalse("customer data in the log: " + l.tag, String.valueOf(l.msg).contains(s));
		// A separate request with the same key checks that the server's order list for this
		// account includes the new order number.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.shop.example/API/Order/GetOrderListByCacheKey").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("CacheKey=" + key + "&PageSize=10&PageIndex=1&StrWhere=").getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(o.s("OrderNO")));

		// Confirming finishes this screen and returns to the equipment list with CLEAR_TOP as the
		// only flag, so screens above it in the back stack are dropped.
		d.findViewById(R.id.sweet_confirm).performClick();
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CreatOrderActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
	}
}
