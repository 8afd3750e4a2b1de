package com.weltavel.huanxinji.view.smarttablayout.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a FragmentPagerItemAdapter, in order.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

	final Context context;

	public FragmentPagerItems(Context context) {
		this.context = context;
	}
}
