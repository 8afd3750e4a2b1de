/*
 * ListView adapter for notices. Each notice's ID is looked up in the "readNotice" string set kept
 * in the app's private preferences. The set is read again for every row that is bound, so a notice
 * recorded as read elsewhere shows grey the next time its row is drawn.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.AllNoticeList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row per notice: title (black while unread, grey once read) and time.
 */
public class NoticeAdapter extends BaseAdapter {
	private Context context;
	private List<AllNoticeList> notices;

	public NoticeAdapter(Context context, List<AllNoticeList> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
		}
		AllNoticeList notice = notices.get(position);
		// A missing set falls back to an empty one, so every notice counts as unread.
		Set<String> readSet = context.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE)
				.getStringSet("readNotice", new HashSet<String>());
		TextView title = (TextView) convertView.findViewById(R.id.tv_notice_title);
		title.setText(notice.getTitle());
		// The ID is joined with "" so it is compared as text, matching the string set; ID 42 is
		// looked up as "42".
		title.setTextColor(context.getResources().getColor(
				readSet.contains(notice.getID() + "") ? R.color.order_info : R.color.black));
		((TextView) convertView.findViewById(R.id.tv_notice_time)).setText(notice.getAddTime());
		return convertView;
	}
}
