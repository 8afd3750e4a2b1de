package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.Row;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class SettingScreensTest {
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The one-element array lets the lambda store the intent it polled. getNextStartedActivity
	 * takes the intent off the queue, so each call sees the next screen started.
	 */
	private static Intent next(Activity a, Class<?> expected) throws Exception {
		Intent[] i = new Intent[1];
		TestUtil.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), i[0].getComponent().getClassName());
		return i[0];
	}

	private static MessageCentreActivity messageCentre(Intent i) throws Exception {
		MessageCentreActivity m = Robolectric.buildActivity(MessageCentreActivity.class, i).setup().get();
		TestUtil.waitFor(() -> m.noticeAdapter != null);
		return m;
	}

	@Test
	public void settingsBadgeCountsUnreadNoticesAndLogsOut() throws Exception {
		TestUtil.signIn();
		// The settings screen reads the user name from the "userInfo" prefs, so it is saved there
		// as well as signing in.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("userName", TestUtil.USER).commit();
		ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity s = sc.get();
		// The badge starts hidden; after a notice is read and the screen resumes it shows "2".
		assertEquals(View.GONE, s.findViewById(R.id.tvBadgeView).getVisibility());
		s.findViewById(R.id.rlNewMessage).performClick();
		MessageCentreActivity m = messageCentre(next(s, MessageCentreActivity.class));
		// The ListView is the first child of noticeListView, which is why it is fetched with
		// getChildAt(0).
		ListView list = (ListView) m.noticeListView.getChildAt(0);
		list.performItemClick(null, 2, 0);
		NoticeInfoActivity n = Robolectric.buildActivity(NoticeInfoActivity.class, next(m, NoticeInfoActivity.class)).setup().get();
		assertEquals("端午节结算安排", text(n, R.id.tv_noticeInfo_title));
		assertTrue(shadowOf(n.webView).getLastLoadDataWithBaseURL().data.startsWith("端午节期间"));
		// Opening the notice must record the user as its reader in the Store's ReadBy column.
		assertEquals("zhangsan", Store.find("notices", "ID", "2").s("ReadBy"));
		// A full pause-to-resume cycle makes the settings screen refresh its badge, as coming back
		// from another screen would.
		sc.pause().stop().restart().start().resume();
		assertEquals("2", text(s, R.id.tvBadgeView));
		s.findViewById(R.id.btnLoginOut).performClick();
		next(s, LoginActivity.class);
		assertTrue(s.isFinishing());
		// Logging out must empty the "userInfo" prefs, not just finish the screen.
		assertTrue(s.getSharedPreferences("userInfo", 0).getAll().isEmpty());
	}

	@Test
	public void messageCentrePagesAndReloadsFromTheFirstPage() throws Exception {
		// Adds nine notices with IDs 4 to 12. With the seeded ones the table reaches the 12 rows
		// that the later asserts expect: a first page of 10, newest first, then a second page of
		// 2.
		for (int i = 4; i <= 12; i++)
			Store.add("notices", "ID", i, "Title", "公告" + i, "AddTime", "2016-07-" + (10 + i));
		MessageCentreActivity m = messageCentre(new Intent(RuntimeEnvironment.getApplication(), MessageCentreActivity.class));
		assertEquals(10, m.noticeList.size());
		assertEquals("公告12", m.noticeList.get(0).getTitle());
		ListView list = (ListView) m.noticeListView.getChildAt(0);
		// Selecting row 10 scrolls to the end of the first page. Once the last row is visible, the
		// idle scroll state is delivered by hand, as the end of a fling would deliver it, to
		// trigger the next page load.
		list.setSelection(10);
		TestUtil.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		m.noticeListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestUtil.waitFor(() -> m.noticeList.size() == 12);
		// Index 11 is the oldest notice, which closes the second page.
		assertEquals("平台上线公告", m.noticeList.get(11).getTitle());
		m.findViewById(R.id.btn_reload).performClick();
		// Reload shows a progress dialog while it fetches again; waiting for it to close means the
		// list is back to the first page only.
		TestUtil.waitFor(() -> !m.progressDialog.isShowing());
		assertEquals(10, m.noticeList.size());
		// The screen is expected to store the total notice count, 12, in the app's prefs under
		// "noticeNum".
		assertEquals(12, m.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, 0).getInt("noticeNum", 0));
	}

	@Test
	public void helpRefusesEmptyTextAndSubmitsFeedback() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("activity", "Evaluation");
		// An unknown cache key makes the submit fail authentication, which must send the user to
		// LoginActivity instead of sending the feedback.
		HuanXinJiApplication.cacheKey = "expired";
		HelpActivity stale = Robolectric.buildActivity(HelpActivity.class, i).setup().get();
		stale.feedbackInput.setText("好用");
		stale.findViewById(R.id.btnSubmit).performClick();
		next(stale, LoginActivity.class);
		TestUtil.signIn();
		HelpActivity h = Robolectric.buildActivity(HelpActivity.class, i).setup().get();
		assertEquals("求评价", text(h, R.id.tv_titlebar_title));
		// Whitespace-only text counts as empty and must be refused with a toast.
		h.feedbackInput.setText("  ");
		h.findViewById(R.id.btnSubmit).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// The spaces around the text must be trimmed before it is stored: the row checked below
		// holds "估价很快".
		h.feedbackInput.setText(" 估价很快 ");
		h.findViewById(R.id.btnSubmit).performClick();
		TestUtil.waitFor(h::isFinishing);
		List<Row> rows = Store.table("feedback");
		assertEquals(1, rows.size());
		// Comparing one joined list checks user, type and content in a single assert. The type
		// comes from the "activity" extra.
		assertEquals("[zhangsan, Evaluation, 估价很快]", List.of(rows.get(0).s("UserName"), rows.get(0).s("Type"), rows.get(0).s("Content")).toString());
	}

	/** The page that the stand-in server answers for url, fetched as a WebView would. */
	private static String page(String url) throws Exception {
		// The response bytes are decoded as UTF-8, so the Chinese titles compare correctly.
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Fetches the page and hands its load and title to the screen's clients. */
	private static void load(WebView w) throws Exception {
		ShadowWebView sw = shadowOf(w);
		String page = page(sw.getLastLoadedUrl());
		// The calls follow a real load's order: page start, then progress 100, which the screens
		// use to close their progress dialog, then the title.
		sw.getWebViewClient().onPageStarted(w, sw.getLastLoadedUrl(), null);
		sw.getWebChromeClient().onProgressChanged(w, 100);
		// (?s) lets .* run across line breaks, and the whole page is replaced by the first group.
		// A page with no title tag would be passed on whole as the title.
		sw.getWebChromeClient().onReceivedTitle(w, page.replaceFirst("(?s).*<title>(.*)</title>.*", "$1"));
	}

	@Test
	public void schoolAndAboutUsLoadTheirPages() throws Exception {
		String url = "http://school.example/Article/Alias/rejihuishou";
		SchoolActivity s = Robolectric.buildActivity(SchoolActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SchoolActivity.class).putExtra("url", url)).setup().get();
		assertEquals(url, shadowOf(s.webView).getLastLoadedUrl());
		load(s.webView);
		// Progress 100 from load must have closed the dialog.
		assertFalse(s.progressDialog.isShowing());
		assertEquals("热机回收", text(s, R.id.tv_titlebar_title));
		// -2 is WebViewClient.ERROR_HOST_LOOKUP. A failed lookup must swap the page for the empty
		// layout with its reload button.
		shadowOf(s.webView).getWebViewClient().onReceivedError(s.webView, -2, "", url);
		assertEquals(View.VISIBLE, s.emptyLayout.getVisibility());
		s.findViewById(R.id.btn_reload).performClick();
		load(s.webView);
		assertEquals(View.GONE, s.emptyLayout.getVisibility());
		assertEquals(View.VISIBLE, s.webView.getVisibility());
		// Back is expected to close the screen even with an extra history entry pushed.
		shadowOf(s.webView).pushEntryToHistory(url + "/");
		s.onBackPressed();
		assertTrue(s.isFinishing());

		AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// The about screen loads a fixed article URL whose title becomes the screen's title.
		assertTrue(shadowOf(a.webView).getLastLoadedUrl().startsWith("http://mp.weixin.qq.com/s?"));
		load(a.webView);
		assertEquals("关于换新机", text(a, R.id.tv_titlebar_title));

		TestUtil.signIn();
		ApproveActivity v = Robolectric.buildActivity(ApproveActivity.class).setup().get();
		String tip = "http://school.example/Article/Alias/RenZhengTiShi";
		assertEquals(tip, shadowOf(v.webView).getLastLoadedUrl());
		assertTrue(page(tip).contains("<title>认证提示</title>"));
		shadowOf(v.webView).getWebViewClient().onReceivedError(v.webView, -2, "", tip);
		View reload = v.findViewById(R.id.btn_reload);
		assertEquals(View.VISIBLE, reload.getVisibility());
		// Loading about:blank first changes the last loaded URL. The check after the click then
		// proves that reload loads the tip URL itself rather than repeating whatever was last
		// loaded.
		v.webView.loadUrl("about:blank");
		reload.performClick();
		assertEquals(tip, shadowOf(v.webView).getLastLoadedUrl());
		assertEquals(View.GONE, reload.getVisibility());
	}
}
