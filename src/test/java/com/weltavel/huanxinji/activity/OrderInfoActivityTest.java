/*
 * Drives the order detail screen against the Store-backed server. open builds OrderInfoActivity
 * from an Order shaped like the one the list passes, page reads the visible text of one pager tab,
 * and pickStatus works the status picker dialog. The tests check the three tabs' contents. They
 * check that a remark and a status change are refused while the network is down, then written to
 * the orders and remarks tables once a reload succeeds. They also check that choosing status 2
 * hands off to OrderExpressInfoActivity and applies its result. Each test signs in first, and the
 * network is restored after it.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static com.weltavel.huanxinji.activity.OrderTests.dialog;
import static com.weltavel.huanxinji.activity.OrderTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.view.pickerview.OptionsPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Row;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class OrderInfoActivityTest {
	private OrderInfoActivity a;

	@Before
	public void signIn() throws Exception {
		TestUtil.signIn();
	}

	@After
	public void networkUp() {
		// Runs after every test, even one that failed midway with the network down, so the next
		// test never starts with the proxy port closed.
		OrderTests.network(false);
	}

	/** Opens the detail of order id as the list does: with the list's Order (status as listed). */
	private void open(int id, int listedStatus) {
		// Only ID, OrderNO and status are set. The order number comes from the Store so it matches
		// a real row, while the status is the listed one, which may differ from the stored one.
		Order order = new Order();
		order.setID(id);
		order.setOrderNO(Store.find("orders", "ID", String.valueOf(id)).s("OrderNO"));
		order.setOrderStatus(listedStatus);
		// setup() runs the lifecycle through resume, so the detail load has already started before
		// the first waitFor.
		a = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("order", order)).setup().get();
	}

	private String page(int i) {
		// The pager may not have created a page yet; a null page reads as "", so a waitFor on its
		// text keeps polling instead of throwing.
		return a.pagerAdapter.getPage(i) == null ? "" : texts(a.pagerAdapter.getPage(i).getView());
	}

	/** Opens the status picker and confirms the status at index i. */
	private void pickStatus(int i) throws Exception {
		a.findViewById(R.id.ll_orderInfoActivity_updateOrderState).performClick();
		// Waiting until the picker is the latest dialog makes the findViewById calls below hit it
		// rather than an older alert.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView);
		OptionsPickerView<?> picker = (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
		((NumberPicker) picker.findViewById(R.id.picker_options1)).setValue(i);
		// Confirms the value set on the wheel; index 0 leads to OrderStatus 0 being stored, as
		// statusAndRemarkReachTheServer checks.
		picker.findViewById(R.id.picker_submit).performClick();
	}

	@Test
	public void tabsShowTheOrder() throws Exception {
		open(1, 2);
		waitFor(() -> page(0).contains("订单编号: HX201603150001"));
		assertTrue(page(0), page(0).contains("订单状态: 已发货") && page(0).contains("快递: 顺丰速运 SF100200300") && page(0).contains("客户要求尽快发货"));
		ViewGroup tabs = (ViewGroup) a.findViewById(R.id.viewpagertab);
		// Tab strip children are clicked by index, and each click lets the pager build and fill
		// that page before the wait reads it.
		tabs.getChildAt(1).performClick();
		waitFor(() -> page(1).contains("客户姓名: 刘洋") && page(1).contains("手机号码: 13611112222"));
		tabs.getChildAt(2).performClick();
		waitFor(() -> page(2).contains("操作员: 张三") && page(2).contains("门店: 文三路门店"));
	}

	@Test
	public void statusAndRemarkReachTheServer() throws Exception {
		// With the proxy port closed, the first load fails and the reload layout appears.
		OrderTests.network(true);
		open(1, 2);
		waitFor(() -> a.reloadLayout.getVisibility() == View.VISIBLE);
		a.findViewById(R.id.ll_orderInfoActivity_addRemark).performClick();
		// The remark screen is never built; its result is fed back directly with request code 99
		// and a message extra, so the detail screen tries to send the remark while still offline.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 99, new Intent().putExtra("message", "客户已确认地址"));
		waitFor(() -> dialog().contains("消息不翼而飞了~"));
		OrderTests.network(false);
		// Retries the detail load now that the proxy port is restored; the wait also requires the
		// loading dialog to be gone.
		a.findViewById(R.id.btn_reload).performClick();
		waitFor(() -> page(0).contains("订单状态: 已发货") && !dialog().contains("Loading"));

		// Picking status 2, which the order already has, must be refused on the screen with an
		// alert.
		pickStatus(2);
		waitFor(() -> dialog().contains("状态一样一样的~"));
		pickStatus(0);
		waitFor(() -> page(0).contains("订单状态: 待处理"));
		// The change is checked in the orders row itself, not only on screen.
		assertEquals(0, Store.find("orders", "ID", "1").i("OrderStatus"));

		a.findViewById(R.id.ll_orderInfoActivity_addRemark).performClick();
		ShadowActivity.IntentForResult send = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("备注信息", send.intent.getStringExtra("title"));
		shadowOf(a).receiveResult(send.intent, 99, new Intent().putExtra("message", "客户已确认地址"));
		waitFor(() -> page(0).contains("客户已确认地址"));
		// The newest remark is the last row of the table; it must carry order ID 1, the message
		// and the signed-in user's real name.
		Row remark = Store.table("remarks").get(Store.table("remarks").size() - 1);
		assertEquals("1 客户已确认地址 张三", remark.s("OrderID") + " " + remark.s("Remark") + " " + remark.s("RealName"));
		// Adding a remark must leave the status set just before untouched.
		assertEquals(0, Store.find("orders", "ID", "1").i("OrderStatus"));
	}

	@Test
	public void shipsOneOrderWithItsExpress() throws Exception {
		open(4, 0);
		waitFor(() -> page(0).contains("订单状态: 待处理") && !dialog().contains("Loading"));
		pickStatus(2);
		// Picking status 2 does not change the order by itself; it starts the express screen for a
		// result, which is built here from the captured intent.
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		OrderExpressInfoActivity e = Robolectric.buildActivity(OrderExpressInfoActivity.class, started.intent).setup().get();
		// The express screen loads three company names; choosing before they arrive would find an
		// empty picker.
		waitFor(() -> e.expressNames.size() == 3 && !dialog().contains("Loading"));
		e.findViewById(R.id.btnExpressGoSelect).performClick();
		// Submitting without moving the wheel picks the first company.
		ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
		((EditText) e.findViewById(R.id.etExpressText)).setText("SF900");
		e.findViewById(R.id.btnExpressConfirm).performClick();
		// 100 is the result code the detail screen is handed back below.
		assertEquals(100, shadowOf(e).getResultCode());
		waitFor(e::isFinishing);
		// The result is passed back by hand, since the two activities are built separately.
		shadowOf(a).receiveResult(started.intent, 100, shadowOf(e).getResultIntent());
		waitFor(() -> page(0).contains("订单状态: 已发货") && page(0).contains("快递: 顺丰速运 SF900"));
		Row o = Store.find("orders", "ID", "4");
		// Status 2, express name and express number must all be stored together on order 4.
		assertTrue(o.toString(), o.i("OrderStatus") == 2 && o.s("ExpressName").equals("顺丰速运") && o.s("ExpressNo").equals("SF900"));
	}
}
