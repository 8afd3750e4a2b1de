/*
 * Serves a caller-owned list of PhotoFragment pages to a ViewPager, and makes every page be
 * rebuilt whenever that list changes and the pager is notified.
 */
package com.weltavel.huanxinji.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.weltavel.huanxinji.view.photoview.PhotoFragment;

import java.util.ArrayList;

/** 
 * @ClassName: PhotoAdapter 
 * @Description: 照片界面Adapter 
 */
public class PhotoAdapter extends FragmentStatePagerAdapter {

	private ArrayList<PhotoFragment> fragments;
	
	public PhotoAdapter(FragmentManager fm, ArrayList<PhotoFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Reporting every fragment as gone makes the pager drop and request all pages again on
		// notifyDataSetChanged, so edits to the shared list appear.
		return POSITION_NONE;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
