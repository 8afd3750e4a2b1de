/*
 * Adapts ImagesGridActivity's images list to grid cells. It reads the activity's images and
 * selectedImages directly, so it must be notified after either list changes.
 */
package com.weltavel.huanxinji.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weltavel.huanxinji.R;
import com.lidroid.xutils.BitmapUtils;

/**
 * 相册网格：缩略图，已选的显示勾
 */
class ImageGridAdapter extends BaseAdapter {

	final ImagesGridActivity activity;
	/**
	 * One BitmapUtils per adapter loads each thumbnail from its file path.
	 */
	private final BitmapUtils bitmapUtils;

	ImageGridAdapter(ImagesGridActivity activity) {
		this.activity = activity;
		bitmapUtils = new BitmapUtils(activity);
	}

	@Override
	public int getCount() {
		return activity.images.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as IDs, since items have no ID of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are reused, so both the image and the check mark are set on every call and a
		// recycled cell never keeps the previous item's state.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.image_grid_item, parent, false);
		}
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.iv_image_grid_item), activity.images.get(position).getPath());
		// contains uses ImageItem.equals to decide whether the check mark shows.
		convertView.findViewById(R.id.iv_image_grid_check).setVisibility(
				activity.selectedImages.contains(activity.images.get(position)) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
