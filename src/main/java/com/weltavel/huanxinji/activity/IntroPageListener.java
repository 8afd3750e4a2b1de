/*
 * Keeps the intro indicator dots in step with the pager. On each selection it walks every page
 * index and gives the dot at the selected index the focused image and all others the white one.
 */
package com.weltavel.huanxinji.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.weltavel.huanxinji.R;

/**
 * 描述: 选择引导页面切换事件
 */
class IntroPageListener implements ViewPager.OnPageChangeListener {

    final IntroActivity activity;

    IntroPageListener(IntroActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.pageViews.size(); i++) {
            // Assumes dotLayout has at least as many ImageView children as pageViews has entries.
            // A missing child gives null, and another view type fails the cast.
            ImageView imageView = (ImageView) activity.dotLayout
                    .getChildAt(i);
            if (position == i) {
                imageView.setImageResource(R.drawable.indicator_focused);
            } else {
                imageView.setImageResource(R.drawable.indicator_white);
            }
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }


    @Override
    public void onPageScrollStateChanged(int state) {


    }

}
