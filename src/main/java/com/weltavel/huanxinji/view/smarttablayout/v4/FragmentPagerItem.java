package com.weltavel.huanxinji.view.smarttablayout.v4;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * One page: its title and the Fragment class that shows it.
 */
public class FragmentPagerItem {

	final CharSequence title;
	private final Class<? extends Fragment> fragmentClass;

	private FragmentPagerItem(CharSequence title, Class<? extends Fragment> fragmentClass) {
		this.title = title;
		this.fragmentClass = fragmentClass;
	}

	public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> fragmentClass) {
		return new FragmentPagerItem(title, fragmentClass);
	}

	Fragment instantiate(Context context) {
		return Fragment.instantiate(context, fragmentClass.getName());
	}
}
