/*
 * Caches the image and three text views of one remark row so RemarkWithImageAdapter can rebind a
 * recycled row without repeated lookups.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RemarkWithImageViewHolder{

	ImageView image;
	TextView name;
	TextView date;
	TextView content;

	RemarkWithImageViewHolder(RemarkWithImageAdapter remarkWithImageAdapter) {
		this.adapter = remarkWithImageAdapter;
	}

	final RemarkWithImageAdapter adapter;
}
