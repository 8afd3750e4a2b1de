/*
 * First-run guide: a six-page image pager with a row of dot indicators. The last page starts the
 * hand-off through an IntroStartClickListener. checkAutoLogin records the current version code and
 * then either tries a stored login or opens the login screen. The pager adapter and the page and
 * dot listeners get this activity and read the shared pageViews list and dotLayout.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.weltavel.huanxinji.DrawableIds;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AppUtils;
import com.weltavel.huanxinji.utils.NetApi;
import com.weltavel.huanxinji.utils.ResourceUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class IntroActivity extends BaseActivity {

	@ViewInject(R.id.pager_introActivity)
	ViewPager viewPager;
	@ViewInject(R.id.dot_introActivity)
	LinearLayout dotLayout;
	/**
	 * The six page images, read by the pager adapter and page listeners.
	 */
	ArrayList<ImageView> pageViews;
	private IntroPagerAdapter pagerAdapter;
	/**
	 * Zero until the first back press, so that first press always shows the toast.
	 */
	private long lastBackPressTime;

	private void initPages() {

		pageViews = new ArrayList<ImageView>();
		// Page drawables are looked up by name, "intro_1" to "intro_6", through ResourceUtil
		// against DrawableIds. A missing name breaks the page.
		for (int i = 0; i < 6; i++) {
			ImageView page = new ImageView(IntroActivity.this);
			page.setImageResource(ResourceUtil.getResId("intro_" + (i + 1),
					DrawableIds.class));
			page.setScaleType(ImageView.ScaleType.FIT_XY);

			// Only the last page is clickable and leads out of the intro.
			if (i == 5) {
				page.setOnClickListener(new IntroStartClickListener(this));
			}

			pageViews.add(page);

			ImageView dot = new ImageView(IntroActivity.this);
			dot.setImageResource(R.drawable.indicator_white);
			// Every dot except the first gets a 12-pixel left gap, so the dots are spaced without
			// a leading gap.
			if (i != 0) {
				dot.setPadding(12, 0, 0, 0);
			}
			// Each dot keeps its own index so tapping it can jump to that page.
			dot.setOnClickListener(new IntroPageClickListener(this, i));
			dotLayout.addView(dot);
		}

		((ImageView) dotLayout.getChildAt(0))
				.setImageResource(R.drawable.indicator_focused);

		// Adapter is set after pageViews is complete, so it sees all six pages.
		pagerAdapter = new IntroPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
	}

	private void bindPageListener() {

		viewPager.addOnPageChangeListener(new IntroPageListener(this));
	}

	// 记录版本号，检查是否自动登录
	final void checkAutoLogin() {
		SharedPreferences sharedPre = getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor setEditor = sharedPre.edit();
		// The version code is saved on every call, whichever path is taken next.
		setEditor.putInt("versionCode", AppUtils.getVersionCode(this));
		setEditor.commit();

		SharedPreferences userSp = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);

		boolean isAutoLogin = userSp.getBoolean("isAutoLogin", false);
		String userName = userSp.getString("userName", null);
		String passWord = userSp.getString("passWord", null);

		// Auto login needs the flag and both stored credentials; missing either one sends the user
		// to the login screen instead.
		if (isAutoLogin == true && !TextUtils.isEmpty(userName)
				&& !TextUtils.isEmpty(passWord)) {

			NetApi.checkLoginIn("https://api.service.example/api/Account/Login?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY",
					userName, passWord, IntroActivity.this);
			// The callback handles the result of the login request made just above.
			new NetApi(new IntroLoginCallback(this));

		} else {
			startActivity(new Intent(IntroActivity.this, LoginActivity.class));
			// The intro is closed so that going back from login does not return to it.
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. For example, a press at t shows the toast, and a second
		// at t+1500 finishes the activity. A second at t+2500 only shows the toast again and
		// resets the timer.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(this, "再次单击退出「换新机」", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.intro_activity);
		ViewUtils.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPages();
		bindPageListener();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
