package com.weltavel.huanxinji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView of a SectionedBaseAdapter that keeps the header of the section at its top pinned,
 * pushed up by the next header as it arrives.
 */
public class PinnedHeaderListView extends ListView {

	private View header;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (!(getAdapter() instanceof SectionedBaseAdapter) || getChildCount() == 0) {
			return;
		}
		SectionedBaseAdapter adapter = (SectionedBaseAdapter) getAdapter();
		int first = getFirstVisiblePosition();
		header = adapter.getSectionHeaderView(adapter.locate(first)[0], header, this);
		header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		header.layout(0, 0, getWidth(), header.getMeasuredHeight());
		int top = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (adapter.getItemViewType(first + i) == 1) {
				top = Math.min(0, getChildAt(i).getTop() - header.getMeasuredHeight());
				break;
			}
		}
		canvas.save();
		canvas.translate(0, top);
		header.draw(canvas);
		canvas.restore();
	}
}
