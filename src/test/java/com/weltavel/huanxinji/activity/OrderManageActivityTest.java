/*
 * Exercises the order list screen. open builds it and takes the ListView inside its
 * pull-to-refresh container. row renders one adapter position to text, pull fakes a drag gesture,
 * and search types a keyword and fires the editor's send action. The tests cover paging and
 * searching, multi-select bulk shipping through ExpressCompanyActivity, an empty first load
 * followed by a pull-down refresh, a failed search with reload, and the express picker after the
 * session key expires. Sign-in runs before each test and the network is restored after it.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static com.weltavel.huanxinji.activity.OrderTests.dialog;
import static com.weltavel.huanxinji.activity.OrderTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.OrderRoutes;
import stubserver.Row;
import stubserver.Store;

import java.util.ArrayList;

@RunWith(AppTestRunner.class)
public class OrderManageActivityTest {
	private OrderManageActivity a;
	private ListView list;

	@Before
	public void signIn() throws Exception {
		TestUtil.signIn();
	}

	@After
	public void networkUp() {
		OrderTests.network(false);
	}

	private void open() throws Exception {
		a = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
		// orderListView wraps the real ListView as its first child; row and pull both go through
		// this inner list.
		list = (ListView) a.orderListView.getChildAt(0);
	}

	/** The shown texts of list position pos (1 is the first order). */
	private String row(int pos) {
		// List positions include one before the orders, so the first order is at 1. Passing a null
		// convertView builds a fresh row each time.
		return texts(list.getAdapter().getView(pos, null, list));
	}

	private void pull(boolean down) {
		// All events share one down time, so they form a single gesture.
		long t = SystemClock.uptimeMillis();
		// For a pull up, the list is first scrolled by half its height sixty times so it rests at
		// its end, where an upward drag loads the next page.
		if (!down)
			for (int i = 0; i < 60; i++)
				list.scrollListBy(list.getHeight() / 2);
		// Each step is an action and a y coordinate at x 100. A pull down drags from 400 through
		// 600 to 800, and a pull up drags from 400 through 200 to 0.
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 400 }, { MotionEvent.ACTION_MOVE, down ? 600 : 200 }, { MotionEvent.ACTION_MOVE, down ? 800 : 0 }, { MotionEvent.ACTION_UP, down ? 800 : 0 } })
			a.orderListView.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
	}

	private void search(String keyword) {
		a.searchEdit.setText(keyword);
		// The send action starts the search; setting the text alone does not. Clearing the field,
		// however, restores the list by itself, as listsSearchesAndPages shows.
		a.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
	}

	@Test
	public void listsSearchesAndPages() throws Exception {
		open();
		// The first page holds 10 orders; one pull up brings the 11th, which is the last and
		// oldest in the Store.
		waitFor(() -> a.adapter.getCount() == 10);
		assertTrue(row(1), row(1).contains("HX201605100011") && row(1).contains("操作员:张三") && row(1).contains("门店:杭州市西湖区文三路100号"));
		pull(false);
		waitFor(() -> a.adapter.getCount() == 11);
		assertTrue(row(11).contains("HX201603150001") && row(11).contains("已发货"));

		search("Galaxy");
		waitFor(() -> a.adapter.getCount() == 2);
		assertTrue(row(1).contains("HX201604110006") && row(2).contains("HX201603180002"));
		// Clearing the field, without a send action, brings back the full first page of 10.
		a.searchEdit.setText("");
		waitFor(() -> a.adapter.getCount() == 10);

		search("无此订单");
		// A search with no hits toasts, empties the adapter and shows the empty view.
		waitFor(() -> "没有找到订单".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, a.adapter.getCount());
		assertEquals(View.VISIBLE, a.emptyView.getVisibility());
	}

	@Test
	public void selectsTwoOrdersAndShipsThem() throws Exception {
		open();
		waitFor(() -> a.adapter.getCount() == 10);
		// rl_right switches the list into selection mode, so the item clicks below toggle a check
		// and update the counter.
		a.findViewById(R.id.rl_right).performClick();
		// Positions 1 and 3 are the Store orders 11 and 9 checked at the end.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		assertEquals("您已选择2个订单", a.shipmentCountView.getText().toString());
		a.findViewById(R.id.btnBulkShipment).performClick();
		// The bulk shipment button starts ExpressCompanyActivity for a result; its intent is
		// captured to build that screen.
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();

		ExpressCompanyActivity e = Robolectric.buildActivity(ExpressCompanyActivity.class, started.intent).setup().get();
		e.findViewById(R.id.btnExpressGoSelect).performClick();
		// The picker opens only after the company list has loaded, so the test waits until the
		// dialog is actually showing.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing());
		((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker_options1)).setValue(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
		assertEquals("圆通速递", e.goSelectButton.getText().toString());
		((EditText) e.findViewById(R.id.etExpressText)).setText("YT2016");
		e.findViewById(R.id.btnExpressConfirm).performClick();
		waitFor(e::isFinishing);
		// The express screen's own result code and intent are forwarded by hand.
		shadowOf(a).receiveResult(started.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());

		waitFor(() -> dialog().contains("成功修改2个订单"));
		// Only the checked rows 1 and 3 may change; row 2 must keep its status.
		waitFor(() -> row(1).contains("已发货") && row(3).contains("已发货") && !row(2).contains("已发货"));
		for (String id : new String[] { "11", "9" }) {
			Row o = Store.find("orders", "ID", id);
			assertTrue(o.toString(), o.i("OrderStatus") == 2 && o.s("ExpressName").equals("圆通速递") && o.s("ExpressNo").equals("YT2016"));
		}
	}

	@Test
	public void emptyFirstLoadThenPullDownShowsNewOrder() throws Exception {
		// An empty orders table makes the first load return nothing, which the screen reports with
		// an alert and the empty view.
		Store.table("orders").clear();
		open();
		waitFor(() -> dialog().contains("未创建订单!"));
		waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
		// A new order is added to the signed-in account before pulling down, so the refresh has
		// something to find.
		OrderRoutes.add(AccountRoutes.account(HuanXinJiApplication.cacheKey), "Models", "Nexus 5");
		pull(true);
		// A count of 3 is the one order plus the two extra list positions.
		waitFor(() -> list.getCount() == 3);
		assertTrue(row(1).contains("Nexus 5") && row(1).contains("待处理"));
		assertEquals(View.GONE, a.emptyView.getVisibility());
	}

	@Test
	public void failedSearchAlertsAndReloads() throws Exception {
		open();
		waitFor(() -> a.adapter.getCount() == 10);
		// The network goes down only after the first page loaded, so only the search fails.
		OrderTests.network(true);
		search("Galaxy");
		waitFor(() -> dialog().contains("加载失败,请重试!"));
		waitFor(() -> a.reloadLayout.getVisibility() == View.VISIBLE);
		OrderTests.network(false);
		a.findViewById(R.id.btn_reload).performClick();
		// The reload repeats the failed search rather than the plain list: the same keyword gives
		// 2 hits.
		waitFor(() -> a.orderListView.isShown() && a.adapter.getCount() == 2);
	}

	@Test
	public void expressPickerContinuesAfterReLogin() throws Exception {
		// Saved credentials with auto-login let the app sign in again by itself when it finds the
		// key expired.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("isAutoLogin", true).putString("userName", TestUtil.USER).putString("passWord", TestUtil.PASSWORD).commit();
		// An empty checkedList is enough, since the test stops once the picker shows.
		ExpressCompanyActivity e = Robolectric.buildActivity(ExpressCompanyActivity.class, new Intent().putExtra("checkedList", new ArrayList<Order>())).setup().get();
		// Expiring the current key makes the company load fail with the timeout alert.
		AccountRoutes.expire(HuanXinJiApplication.cacheKey);
		e.findViewById(R.id.btnExpressGoSelect).performClick();
		waitFor(() -> dialog().contains("登陆已超时,请重新登录!"));
		// Confirming the alert starts the re-login, after which the company load goes on and the
		// picker opens with three names.
		ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(3, e.companyNames.size());
	}
}
