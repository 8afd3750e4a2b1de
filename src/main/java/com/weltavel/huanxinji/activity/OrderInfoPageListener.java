/*
 * Refreshes the order-info fragments as the user pages. Selecting page 1 tells the client-info
 * fragment to refresh its data, and page 2 does the same for the operator-info fragment. Page 0
 * and any other index do nothing here.
 */
package com.weltavel.huanxinji.activity;

import android.support.v4.view.ViewPager;

import com.weltavel.huanxinji.fragment.ClientInfoFragment;
import com.weltavel.huanxinji.fragment.OperatorInfoFragment;

/**
 * 描述: 订单信息页面滑动的回调
 */
class OrderInfoPageListener implements ViewPager.OnPageChangeListener {

    final OrderInfoActivity activity;

    OrderInfoPageListener(OrderInfoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        switch (position) {
            // The casts rely on a fixed page order in pagerAdapter: index 1 must be a
            // ClientInfoFragment and index 2 an OperatorInfoFragment, otherwise a
            // ClassCastException is thrown.
            case 1:
                //切换到客户信息页面
                ((ClientInfoFragment) activity.pagerAdapter.getPage(1)).notifyClientInfoDataChange();
                break;
            case 2:
                //切换到运营商信息页面
                ((OperatorInfoFragment) activity.pagerAdapter.getPage(2)).notifyOperatorInfoDataChange();
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
