package com.weltavel.huanxinji.view.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.weltavel.huanxinji.R;

/**
 * The header or footer row: hidden, or one label (with the last-updated label under it).
 */
class LoadingLayout extends TextView {

	static final int HIDDEN = -1, PULL = 0, REFRESHING = 1, RELEASE = 2, NO_MORE = 3, LAST_UPDATED = 4;

	final String[] labels;
	int state = HIDDEN;
	private int stretch;
	private final int padding;

	LoadingLayout(Context context, String pullLabel, String releaseLabel) {
		super(context);
		labels = new String[] { pullLabel, "正在加载...", releaseLabel, "没有更多了", null };
		padding = (int) (12 * getResources().getDisplayMetrics().density);
		setGravity(Gravity.CENTER);
		setTextColor(getResources().getColor(R.color.widget_text));
		show(HIDDEN);
	}

	void pull(int distance, boolean release) {
		stretch = distance / 4;
		show(release ? RELEASE : PULL);
	}

	void show(int state) {
		this.state = state;
		if (state != PULL && state != RELEASE) {
			stretch = 0;
		}
		setVisibility(state == HIDDEN ? GONE : VISIBLE);
		if (state != HIDDEN) {
			String last = labels[LAST_UPDATED];
			setText(last == null || state == NO_MORE ? labels[state] : labels[state] + "\n" + last);
		}
		setPadding(0, padding + stretch, 0, padding + stretch);
	}
}
