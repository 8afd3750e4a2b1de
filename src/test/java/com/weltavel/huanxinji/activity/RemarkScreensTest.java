/*
 * Runs two remark screens under Robolectric. SendMessageActivity is opened with a "title" extra.
 * It must refuse an empty message with a toast and stay open, then finish with result code 99 once
 * text is typed. RemarkInfoActivity gets a list of RemarkInfo under "remarkList" and must show one
 * row per entry. Visible text is read through OrderTests.texts and checked with contains.
 */
package com.weltavel.huanxinji.activity;

import static com.weltavel.huanxinji.TestUtil.waitFor;
import static com.weltavel.huanxinji.activity.OrderTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.RemarkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(AppTestRunner.class)
public class RemarkScreensTest {
	@Test
	public void sendMessageReturnsTheTypedText() throws Exception {
		SendMessageActivity a = Robolectric.buildActivity(SendMessageActivity.class, new Intent().putExtra("title", "备注信息")).setup().get();
		assertTrue(texts(a.getWindow().getDecorView()).contains("备注信息"));
		// The screen is expected to raise the soft keyboard on its own once it opens, so the test
		// polls for that instead of asserting it at once.
		waitFor(() -> shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		a.findViewById(R.id.btn_orderInfo_sendView_submit).performClick();
		// With nothing typed, submitting gives this toast, and the next line shows the screen
		// stays open.
		assertEquals("不知发送到哪里~", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		((EditText) a.findViewById(R.id.et_orderInfo_sendView_message)).setText("  已联系客户  ");
		a.findViewById(R.id.btn_orderInfo_sendView_submit).performClick();
		assertTrue(a.isFinishing());
		// 99 is the result code a caller must match to pick up the "message" extra.
		assertEquals(99, shadowOf(a).getResultCode());
		assertEquals("已联系客户", shadowOf(a).getResultIntent().getStringExtra("message"));
	}

	@Test
	public void remarkInfoListsTheRemarks() {
		ArrayList<RemarkInfo> remarks = new ArrayList<RemarkInfo>();
		for (String s : new String[] { "客户要求尽快发货", "已联系客户" }) {
			RemarkInfo r = new RemarkInfo();
			r.setRealName("张三");
			r.setRemark(s);
			r.setAddTime("2016-03-15 10:20:00");
			remarks.add(r);
		}
		// The ArrayList goes in as a Serializable extra, under the key the screen reads its
		// remarks from.
		RemarkInfoActivity a = Robolectric.buildActivity(RemarkInfoActivity.class, new Intent().putExtra("remarkList", remarks)).setup().get();
		ListView list = (ListView) a.findViewById(R.id.svolc_remarkInfoActivity_list);
		assertEquals(2, list.getAdapter().getCount());
		// getView with a null convertView builds row 1, the second remark, fresh rather than from
		// a recycled row.
		assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("已联系客户"));
		assertTrue(texts(a.getWindow().getDecorView()).contains("备注列表"));
	}
}
