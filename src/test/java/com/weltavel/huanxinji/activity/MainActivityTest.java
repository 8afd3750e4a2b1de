/*
 * Checks the home screen without signing in. The banner pager shows two bundled drawables, and
 * each tile starts its own screen. A connectivity broadcast with both mobile and Wi-Fi down shows
 * a toast.
 */
package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
	@Test
	public void bannerShowsTheLocalPagesAndTilesOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup banner = main.findViewById(R.id.convenientBanner_mainActivity);
		// The banner widget's first child is its ViewPager, whose adapter count is the number of
		// pages.
		ViewPager pager = (ViewPager) banner.getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		// getCreatedFromResId compares by resource id, so the first page must come from a bundled
		// image.
		assertEquals(R.drawable.banner_0, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
		int[] tiles = { R.id.ll_createOrder_mainActivity, R.id.ll_orderManage_mainActivity, R.id.rl_titlebar_right };
		Class<?>[] screens = { CreatOrderActivity.class, OrderManageActivity.class, PersonalInfoActivity.class };
		// tiles and screens are parallel arrays; getNextStartedActivity removes the intent it
		// returns, so each click is checked against its own start only.
		for (int n = 0; n < tiles.length; n++) {
			main.findViewById(tiles[n]).performClick();
			assertEquals(screens[n].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void losingBothNetworksIsToldOnScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both network types must read as disconnected before the broadcast is sent.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The broadcast is handled on the main looper, so it must be idled before the toast is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}
}
