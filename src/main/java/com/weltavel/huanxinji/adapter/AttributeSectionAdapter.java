/*
 * Feeds a sectioned list whose headers are attribute groups and whose rows are checkable options.
 * A section's rows come from attributeMap, keyed by that section's attribute id. Check state lives
 * in checkStates (section id to option id to flag) and sectionChecked (section id to any-checked),
 * which AttributeCheckListener updates. Both maps stay empty until the first notifyDataSetChanged
 * fills them, and getItemView reads checkStates directly, so that call must come before rows are
 * bound.
 */
package com.weltavel.huanxinji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.SchemeAttributes;
import com.weltavel.huanxinji.callback.ResultCallback;
import com.weltavel.huanxinji.view.PinnedHeaderListView;
import com.weltavel.huanxinji.view.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ListView适配器实现列表分区
 */
@SuppressLint("UseSparseArrays")
public class AttributeSectionAdapter extends SectionedBaseAdapter {

    private Context context;

    PinnedHeaderListView listView;

    /**
     * Section headers in display order. A section index points into this list, and the section's
     * attribute id keys attributeMap and both state maps.
     */
    ArrayList<SchemeAttributes> sections;

    private HashMap<Integer, ArrayList<SchemeAttributes>> attributeMap;

    /**
     * List position of each section's header, used by SectionClickListener to scroll to the next
     * section. Only the constructor that takes a list view sets it.
     */
    ArrayList<Integer> sectionPositions;

    ResultCallback callback;

    /**
     * Guards the one-time state build in notifyDataSetChanged.
     */
    private boolean firstLoad = true;

    HashMap<Integer, HashMap<Integer, Boolean>> checkStates;

    /**
     * Scratch reference: each section gets a fresh map assigned here during the build, and that
     * map is what checkStates keeps.
     */
    private HashMap<Integer, Boolean> sectionSelection;
    HashMap<Integer, Boolean> sectionChecked;


    /**
     * Sets only the context; the other constructors chain to it.
     */
    public AttributeSectionAdapter(Context context) {
        this.context = context;
    }

    public AttributeSectionAdapter(Context context, PinnedHeaderListView listView,
                                   ArrayList<SchemeAttributes> sections, HashMap<Integer, ArrayList<SchemeAttributes>> mAttributeMap,
                                   ArrayList<Integer> sectionPositions, ResultCallback callback) {
        this(context);
        this.listView = listView;
        this.sections = sections;
        this.attributeMap = mAttributeMap;
        this.sectionPositions = sectionPositions;
        checkStates = new HashMap<>();
        sectionChecked = new HashMap<>();
        this.callback = callback;

    }

    /**
     * Leaves listView and sectionPositions null, so SectionClickListener cannot scroll for an
     * adapter built this way.
     */
    public AttributeSectionAdapter(Context context,
                                   ArrayList<SchemeAttributes> sections, HashMap<Integer, ArrayList<SchemeAttributes>> mAttributeMap, ResultCallback callback) {
        this(context);
        this.sections = sections;
        this.attributeMap = mAttributeMap;
        checkStates = new HashMap<>();
        sectionChecked = new HashMap<>();
        this.callback = callback;
    }

    @Override
    public int getCountForSection(int section) {
        return attributeMap.get(sections.get(section).getAttributesID()).size();

    }

    @Override
    public Object getItem(int section, int position) {
        return attributeMap.get(sections.get(section).getAttributesID()).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Section and position are summed, so ids repeat across sections: (0,1) and (1,0) both
        // give 1.
        return (section + position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getItemView(final int section, final int position, View convertView,
                            ViewGroup parent) {
        SectionViewHolder viewHolder;
        // Two-level lookup: section index to section id, then that section's option list to this
        // row's option id.
        int sectionId = sections.get(section).getAttributesID();
        final int attributeId = attributeMap.get(sectionId)
                .get(position).getAttributesID();
        if (convertView == null) {
            viewHolder = new SectionViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.productevaluation_list_item, null);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.cb_productevaluation_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionViewHolder) convertView.getTag();
        }

        // Both listeners are rebuilt on every bind, because a recycled row may now show another
        // section or option.
        viewHolder.checkBox.setOnClickListener(new SectionClickListener(this, section));
        viewHolder.checkBox.setOnCheckedChangeListener(new AttributeCheckListener(this, section, attributeId,sectionId));
        viewHolder.checkBox.setText(attributeMap.get(sectionId).get(position)
                .getAttributesTitle());
        // Unboxes the stored flag. The entry exists once notifyDataSetChanged has built state for
        // each option in attributeMap.
        viewHolder.checkBox.setChecked(checkStates.get(sectionId).get(attributeId));

        return convertView;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {

        SectionViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SectionViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.productevaluation_list_head, null);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.tv_productevaluation_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(sections.get(section).getAttributesTitle());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Build the all-unchecked selection state once, on the first refresh
        if (firstLoad) {
            // Each option starts unchecked and each section starts with none checked. The callback
            // then receives these initial maps once.
            for (Map.Entry<Integer, ArrayList<SchemeAttributes>> entry : attributeMap.entrySet()) {
                sectionSelection = new HashMap<>();
                for (SchemeAttributes schemeAttributes : entry.getValue()) {
                    sectionSelection.put(schemeAttributes.getAttributesID(), false);
                }
                this.checkStates.put(entry.getKey(), sectionSelection);
                this.sectionChecked.put(entry.getKey(), false);
            }
            firstLoad = false;
            callback.onResult(checkStates, sectionChecked);
        }
    }
}
