/*
 * Timer task that finishes the activity and passes 0 for both transition resources, so no exit
 * animation is played.
 */
package com.weltavel.huanxinji.activity;

import java.util.TimerTask;

/**
 * 描述: 完成当前界面任务
 */
class FinishActivityTask extends TimerTask {

    final OrderExpressInfoActivity activity;

    FinishActivityTask(OrderExpressInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
