/*
 * Checks OrdingActivity's paging and its hand-off to DealingActivity. After sign-in, the first
 * page shows 10 orders, and a loadMore call brings the remaining 2. A further call past the end
 * leaves pageIndex at 3. Clicking the first row must then start DealingActivity with that row's
 * order ID, which the new screen shows.
 */
package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.view.pulltorefresh.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

@RunWith(AppTestRunner.class)
public class OrdingActivityTest {
	@Test
	public void pagesToTheEndAndOpensDealingWithTheRowsOrder() throws Exception {
		TestUtil.signIn();
		OrdingActivity a = Robolectric.buildActivity(OrdingActivity.class).setup().get();
		TestUtil.waitFor(() -> a.orderAdapter != null);
		assertEquals(10, a.orderAdapter.getCount());
		// loadMore is private in PullToRefreshBase, so it is reached by reflection instead of a
		// drag gesture.
		Method loadMore = PullToRefreshBase.class.getDeclaredMethod("loadMore");
		loadMore.setAccessible(true);
		loadMore.invoke(a.orderListView);
		TestUtil.waitFor(() -> a.orderAdapter.getCount() == 12);
		loadMore.invoke(a.orderListView);
		// The last call adds no rows, so there is no count to wait on; the sleep gives its request
		// time before pageIndex is read.
		Thread.sleep(300);
		TestUtil.waitFor(() -> true);
		assertEquals(3, a.pageIndex);

		ListView list = (ListView) a.orderListView.getChildAt(0);
		// Position 1 is the first order row, as the list has one position before the orders.
		list.performItemClick(null, 1, 0);
		Intent dealing = shadowOf(a).getNextStartedActivity();
		assertEquals("5012", dealing.getStringExtra("orderId"));
		DealingActivity d = Robolectric.buildActivity(DealingActivity.class, dealing).setup().get();
		assertEquals("订单编号: 5012", ((TextView) d.findViewById(R.id.tv_dealing_orderId)).getText().toString());
	}
}
