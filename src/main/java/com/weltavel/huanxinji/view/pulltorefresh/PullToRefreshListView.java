package com.weltavel.huanxinji.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with the header row at position 0 (item positions start at 1) and the footer row
 * last. Scrolling to the end loads more, as pulling up does.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	ListView createRefreshableView(Context context) {
		ListView list = new ListView(context);
		list.addHeaderView(wrap(header), null, false);
		list.addFooterView(wrap(footer), null, false);
		list.setOnScrollListener(this);
		return list;
	}

	private View wrap(View row) {
		FrameLayout frame = new FrameLayout(getContext());
		frame.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return frame;
	}

	@Override
	boolean isAtTop() {
		ListView list = refreshableView;
		return list.getChildCount() == 0
				|| list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	boolean isAtEnd() {
		ListView list = refreshableView;
		int n = list.getChildCount();
		return n == 0 || list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(n - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setEmptyView(View emptyView) {
		refreshableView.setEmptyView(emptyView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
