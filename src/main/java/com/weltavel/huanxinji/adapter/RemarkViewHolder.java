/*
 * Holds the three text views of a remark row so RemarkListAdapter can rebind it without new
 * lookups.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.TextView;

class RemarkViewHolder{
	TextView manage;
	TextView date;
	TextView remark;

    RemarkViewHolder(RemarkListAdapter remarkListAdapter) {
		this.adapter = remarkListAdapter;
	}

	final RemarkListAdapter adapter;
	
}
