/*
 * After a tap in a single-select section, scrolls the attribute list so the next section's header
 * sits at the top.
 */
package com.weltavel.huanxinji.adapter;

import android.view.View;

	class SectionClickListener implements View.OnClickListener {
	    final AttributeSectionAdapter adapter;
	    private final int section;

	    SectionClickListener(AttributeSectionAdapter adapter, int section) {
	        this.adapter = adapter;
	        this.section = section;
	    }

	    @Override
	    public void onClick(View v) {
	        // 这里判断是否是多选，多选的话就不滑动，只点击checkbox
	        if (adapter.sections.get(section).getIsMultiSelect() == 1) return;
	        // The last section has no next header, so nothing scrolls. The offset of 1 pixel
	        // places the header just below the list's top edge.
	        if (section < adapter.getSectionCount()-1) {
	        	adapter.listView.smoothScrollToPositionFromTop(adapter.sectionPositions.get(section+1),1);
	        }
	    }
	}
