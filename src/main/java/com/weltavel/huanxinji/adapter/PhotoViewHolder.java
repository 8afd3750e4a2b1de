/*
 * Holds the image and title views of one grid cell. The views are looked up once, when the cell is
 * created, so PromptPhotoAdapter can bind without searching again.
 */
package com.weltavel.huanxinji.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
	final ImageView photo;
	final TextView title;

	PhotoViewHolder(View itemView) {
		super(itemView);
		photo = (ImageView) itemView.findViewById(R.id.iv_photo_item);
		title = (TextView) itemView.findViewById(R.id.tv_photo_item_title);
	}
}
