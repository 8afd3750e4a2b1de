package com.weltavel.huanxinji.view.footer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weltavel.huanxinji.adapter.PromptPhotoAdapter;
import com.weltavel.huanxinji.adapter.PhotoViewHolder;

/**
 * 在PromptPhotoAdapter的条目后面加一个尾部View；内部Adapter刷新时一起刷新
 */
public class FooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_FOOTER = -1;
	private final PromptPhotoAdapter adapter;
	private View footerView;

	public FooterWrapperAdapter(PromptPhotoAdapter adapter) {
		this.adapter = adapter;
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}
		});
	}

	void setFooterView(View footerView) {
		this.footerView = footerView;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return adapter.getItemCount() + (footerView == null ? 0 : 1);
	}

	@Override
	public int getItemViewType(int position) {
		return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_FOOTER) {
			return new RecyclerView.ViewHolder(footerView) {
			};
		}
		return adapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (position < adapter.getItemCount()) {
			adapter.onBindViewHolder((PhotoViewHolder) holder, position);
		}
	}
}
