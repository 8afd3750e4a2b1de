/*
 * Serves the activity's prebuilt pageViews to the intro ViewPager. Each page object is the
 * ImageView itself, added when instantiated and removed when destroyed.
 */
package com.weltavel.huanxinji.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 描述: 引导页面ViewPager适配器
 */
class IntroPagerAdapter extends PagerAdapter {

    final IntroActivity activity;

    IntroPagerAdapter(IntroActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity comparison works because instantiateItem returns the very view it adds.
        return view == object;
    }


    @Override
    public int getCount() {

        return activity.pageViews.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Looks the view up by position rather than using object; both are the same instance while
        // pageViews is unchanged.
        container.removeView(activity.pageViews.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = activity.pageViews.get(position);
        container.addView(imageView);
        return imageView;
    }
}
