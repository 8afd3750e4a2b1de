package com.weltavel.huanxinji.view.smarttablayout.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Pages made from FragmentPagerItems; getPage gives the Fragment a page shows, or null before the
 * pager has made it.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

	private final FragmentPagerItems pages;
	private final SparseArray<Fragment> holder = new SparseArray<Fragment>();

	public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position).instantiate(pages.context);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages.get(position).title;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		holder.put(position, (Fragment) item);
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		holder.remove(position);
		super.destroyItem(container, position, object);
	}

	public Fragment getPage(int position) {
		return holder.get(position);
	}
}
