/*
 * Moves the intro activity's view pager to the page index fixed when this listener was built, so
 * each view that has its own listener jumps to its own page.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;
import android.view.View.OnClickListener;

class IntroPageClickListener implements OnClickListener {
    final IntroActivity activity;
    private final int pageIndex;

    IntroPageClickListener(IntroActivity introActivity, int pageIndex) {
        this.activity = introActivity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(this.pageIndex);
    }
}
