/*
 * Blocks touches on any view it is set on, by reporting every event as consumed.
 */
package com.weltavel.huanxinji.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏蔽ListView的OnTouchEvent事件
 */
class OrderListTouchListener implements View.OnTouchListener {
    final OrderManageActivity activity;

    OrderListTouchListener(OrderManageActivity outer) {
        activity = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both v and event are ignored.
        return true;
    }
}
