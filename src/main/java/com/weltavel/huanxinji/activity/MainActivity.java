/*
 * Home screen that fills and starts an image banner and opens the order and profile screens.
 * onCreate registers the activity with HuanXinJiApplication, builds the banner from two local
 * drawables, runs the Umeng update check and routes three clickable areas to onClick. onClick
 * starts the create-order, order-manage or personal-info activity, depending on the view id. The
 * banner turns every 3000 ms between onResume and onPause. onDestroy removes the activity from the
 * application's set. Pressing Back twice within two seconds finishes it.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.i;
import com.weltavel.huanxinji.DrawableIds;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.ResourceUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_createOrder_mainActivity)
	private LinearLayout createOrderLayout;

	@ViewInject(R.id.ll_orderManage_mainActivity)
	private LinearLayout orderManageLayout;

	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout titleBarRightLayout;

	@ViewInject(R.id.convenientBanner_mainActivity)
	private ConvenientBanner bannerView;

	private BitmapUtils bitmapUtils;

	/**
	 * Drawable ids looked up by name in initBanner and handed to the banner as its pages.
	 */
	private ArrayList<Integer> bannerResIds = new ArrayList<Integer>();
	private ArrayList<String> bannerUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 将当前Activity加到集合中
		HuanXinJiApplication.getInstance();
		HuanXinJiApplication.addActivity(this);
		// This fills and attaches the banner pages, which happens before the update check.
		// bindListeners, called next, only attaches click listeners.
		initBanner();
		UmengUpdateAgent.update(this);
		bindListeners();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 移除集合中的Activity

		HuanXinJiApplication.getInstance();
		HuanXinJiApplication.removeActivity(this);
	}

	private void bindListeners() {
		createOrderLayout.setOnClickListener(this);
		orderManageLayout.setOnClickListener(this);
		titleBarRightLayout.setOnClickListener(this);

	}

	/**
	 * whichKindToLoad 1 picks MainBannerItemCreator and 2 picks MainBannerPageCreator. Any other
	 * value leaves pageCreator null, and it is passed to setPages unchanged. initBanner passes 1.
	 * The indicator array gives the drawable for idle pages first and for the current page second.
	 */
	private void setupBanner(int whichKindToLoad, ArrayList page, i pt) {
		CBViewHolderCreator pageCreator = null;

		switch (whichKindToLoad) {
		case 1:
			pageCreator = new MainBannerItemCreator(this);
			break;
		case 2:
			pageCreator = new MainBannerPageCreator(this);
			break;
		}
		bannerView.setPages(pageCreator, page).setPageIndicator(new int[] { R.drawable.indicator_white, R.drawable.indicator_focused }).setPageTransformer(pt);
	}

	private void launchIntent(Intent intent) {
		startActivity(intent);
	}

	private void initBanner() {
		/*----------加载网络图片轮播图----------*/
		bannerUrls.add("http://p9.qhimg.com/t013d4a160e61ec8a80.jpg");
		bannerUrls.add("http://p3.qhimg.com/t014e3ceae96b2f9bc1.jpg");
		bannerUrls.add("http://p5.qhimg.com/t010cdc4d99b9545842.jpg");

		/*----------加载本地图片轮播图----------*/
		final int LOCAL_BANNER_NUM = 2;
		// With LOCAL_BANNER_NUM at 2, the loop looks up banner_0 and then banner_1 in DrawableIds
		// through ResourceUtil. The ids are added in that order, and setupBanner passes the list
		// to setPages in that order.
		for (int i = 0; i < LOCAL_BANNER_NUM; ++i) {
			String resName = "banner_" + i;
			bannerResIds.add(ResourceUtil.getResId(resName, DrawableIds.class));
		}
		setupBanner(1, bannerResIds, i.DefaultTransformer);
	}

	/**
	 * Time of the last Back press that showed the exit toast. It is 0 until then, so the first
	 * press always shows the toast instead of finishing.
	 */
	private long lastBackPressTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(MainActivity.this, "再次单击退出「换新机」", Toast.LENGTH_SHORT).show();

			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Turning starts on each resume and stops in onPause, so the banner does not advance while
		// another screen covers this one.
		bannerView.startTurning(3000);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerView.stopTurning();
		// onClick disables the title-bar area before opening the personal-info screen, which stops
		// a quick second tap from starting another copy. Re-enabling it here lets it work again
		// when this screen returns.
		titleBarRightLayout.setEnabled(true);

		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_createOrder_mainActivity:

			Intent toCreatOrderIntent = new Intent(this, CreatOrderActivity.class);
			launchIntent(toCreatOrderIntent);
			break;

		case R.id.ll_orderManage_mainActivity:
			startActivity(new Intent(this, OrderManageActivity.class));
			break;

		case R.id.rl_titlebar_right:
			titleBarRightLayout.setEnabled(false);
			Intent toPersonalInfoIntent = new Intent(this, PersonalInfoActivity.class);
			startActivity(toPersonalInfoIntent);
			break;

		}

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.main_activity);
		bitmapUtils = new BitmapUtils(this);
		// Injection must follow setContentView so the annotated ids resolve in main_activity.
		ViewUtils.inject(this);
	}

}
