/*
 * Holds either a header's title or a row's checkbox for AttributeSectionAdapter; each view type
 * fills only its own field.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class SectionViewHolder{
	TextView title;
	CheckBox checkBox;

	SectionViewHolder(AttributeSectionAdapter attributeSectionAdapter) {
        this.adapter = attributeSectionAdapter;
    }
	
	final AttributeSectionAdapter adapter;
}
