/*
 * Keeps a sectioned attribute list's check state in step with user taps. On each change it
 * rewrites the owning adapter's per-section map of option id to checked flag. It then recomputes,
 * for every section, whether any option is checked, reports both maps through the adapter's
 * callback and asks the adapter to redraw. The section's map must already exist, and the adapter
 * builds it on its first refresh.
 */
package com.weltavel.huanxinji.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;

	class AttributeCheckListener implements CompoundButton.OnCheckedChangeListener {

	    final AttributeSectionAdapter adapter;
	    private final int sectionIndex;
	    private final int attributeId;
	    private final int sectionId;

        AttributeCheckListener(AttributeSectionAdapter adapter, int sectionIndex, int attributeId, int sectionId) {
	        this.adapter = adapter;
	        this.sectionIndex = sectionIndex;
	        this.attributeId = attributeId;
	        this.sectionId = sectionId;
	    }

	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	    	if (isChecked) {
	    		// Single-select sections clear every option before the tapped one is set. In
	    		// multi-select, checking id 18 clears its siblings, while checking any other id
	    		// clears only 18.
	    		if (adapter.sections.get(sectionIndex).getIsMultiSelect()== 1) { //是多选
	    			if (this.attributeId == 18) {  //选择了“全部”
	    				for (Map.Entry<Integer, Boolean> entry : adapter.checkStates.get(sectionId).entrySet()) {
		                    adapter.checkStates.get(sectionId).put(entry.getKey(), false);
		                }
	    			} else {
	    				adapter.checkStates.get(sectionId).put(18, false);//将“全部”置灰
	    			}
				} else { //单选
					for (Map.Entry<Integer, Boolean> entry : adapter.checkStates.get(sectionId).entrySet()) {
	                    adapter.checkStates.get(sectionId).put(entry.getKey(), false);
	                }
				}
		    	adapter.checkStates.get(sectionId).put(this.attributeId, true);
			} else {
				// Unchecking touches only this option, so other options in the section keep their
				// state.
				adapter.checkStates.get(sectionId).put(this.attributeId, false);
			}

	        Log.i("mHashMap_isChecked", adapter.checkStates.toString());
	        // Recomputed over every section, not just this one. For example, a section holding
	        // {18=false, 20=true} counts 1 and is marked true.
	        for (Map.Entry<Integer, HashMap<Integer, Boolean>> entry : adapter.checkStates.entrySet()) {

	            int checked = 0;
	            for (Map.Entry<Integer, Boolean> option : entry.getValue().entrySet()) {

	                if (option.getValue()) {
	                    checked++;
	                }

	            }

	            if (checked>0) {
	            	adapter.sectionChecked.put(entry.getKey(), true);
				} else {
					adapter.sectionChecked.put(entry.getKey(), false);
				}
	        }

	        adapter.callback.onResult(adapter.checkStates, adapter.sectionChecked);
	        adapter.notifyDataSetChanged();
	    }

	}
