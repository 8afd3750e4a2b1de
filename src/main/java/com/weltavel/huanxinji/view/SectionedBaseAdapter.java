package com.weltavel.huanxinji.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections: each section is a header row followed by its item rows.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	/** {section, position in section}; position -1 is the section's header. */
	final int[] locate(int position) {
		int section = 0;
		for (int n; position > (n = getCountForSection(section)); section++) {
			position -= n + 1;
		}
		return new int[] { section, position - 1 };
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int i = 0; i < getSectionCount(); i++) {
			count += getCountForSection(i) + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? null : getItem(at[0], at[1]);
	}

	@Override
	public long getItemId(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? 1 : 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
				: getItemView(at[0], at[1], convertView, parent);
	}
}
