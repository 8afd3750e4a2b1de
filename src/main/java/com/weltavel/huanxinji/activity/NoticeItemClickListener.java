/*
 * Opens a tapped notice in the message centre. The click shows a progress dialog and requests that
 * notice's details, and the reply comes back to success or error on this same object. On success
 * the id is recorded, the list is redrawn, and the title, time and content are handed to
 * NoticeInfoActivity as extras.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.TopNotice;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.HxjApiListener;
import com.weltavel.huanxinji.utils.JsonUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Tapping a notice fetches its body (the server marks it read), adds its id to "readNotice" and
 * opens NoticeInfoActivity. List positions count the header row, hence position - 1.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener, HxjApiListener {
	final MessageCentreActivity activity;

	NoticeItemClickListener(MessageCentreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is stored on the activity so that success and error can dismiss it.
		activity.progressDialog = DialogUtils.progressAlertDialog(activity);
		// Position 0 is the header row and must not reach here, since get(-1) would throw.
		ApiRequest.GetNoticeInfo(activity.noticeList.get(position - 1).getID());
		// The static call is made before an ApiRequest is built with this listener, which then
		// receives the reply.
		new ApiRequest(this);
	}

	@Override
	public void success(String result) {
		activity.progressDialog.dismiss();
		// NoticeLoadCallback.data yields null unless the reply is flagged successful, and a null
		// notice is routed to error.
		TopNotice notice = JsonUtil.getObject(NoticeLoadCallback.data(result), TopNotice.class);
		if (notice == null) {
			error(result);
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE);
		// The set returned by getStringSet must not be modified in place, so a copy is edited and
		// written back whole; an id that is already there leaves the set unchanged.
		Set<String> readSet = new HashSet<String>(prefs.getStringSet("readNotice", new HashSet<String>()));
		readSet.add(notice.getID() + "");
		prefs.edit().putStringSet("readNotice", readSet).commit();
		activity.noticeAdapter.notifyDataSetChanged();
		Intent intent = new Intent(activity, NoticeInfoActivity.class);
		intent.putExtra("noticeTitle", notice.getTitle());
		intent.putExtra("noticeDatetime", notice.getAddTime());
		intent.putExtra("noticeContent", notice.getContent());
		activity.startActivity(intent);
	}

	@Override
	public void error(String errorInfo) {
		// Also reached for a success reply that could not be parsed, which then shows the
		// server-error message.
		activity.progressDialog.dismiss();
		ApiRequest.getServerError(activity);
	}
}
