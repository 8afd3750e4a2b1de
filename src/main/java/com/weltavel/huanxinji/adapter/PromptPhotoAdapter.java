/*
 * RecyclerView adapter with one cell per prompt, drawn from a list shared with its caller. After
 * the caller updates a prompt's flag or imageUrl, refreshData rebinds every cell. Photos load
 * through a single BitmapUtils created with the adapter.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.PromptAttributes;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 每个必拍项一格：已拍（flag且有imageUrl）显示照片，否则显示占位图；下面是必拍项标题
 */
public class PromptPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
	private final Context context;
	private final ArrayList<PromptAttributes> prompts;
	private final BitmapUtils bitmapUtils;

	public PromptPhotoAdapter(Context context, ArrayList<PromptAttributes> prompts) {
		this.context = context;
		this.prompts = prompts;
		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Rebinds all cells, since it takes no position to narrow the update.
	 */
	public void refreshData() {
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return prompts.size();
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.photo_item, parent, false));
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		PromptAttributes prompt = prompts.get(position);
		holder.title.setText(prompt.getPromptAttributesTitle());
		// Both conditions are needed: a flagged prompt with an empty url, or a url without the
		// flag, still shows the placeholder.
		if (prompt.isFlag() && !TextUtils.isEmpty(prompt.getImageUrl())) {
			bitmapUtils.display(holder.photo, prompt.getImageUrl());
		} else {
			// Setting the placeholder explicitly clears a photo left in a recycled holder.
			holder.photo.setImageResource(R.drawable.no_photo);
		}
	}
}
