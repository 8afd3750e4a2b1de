/*
 * Times a splash page through two delayed activity messages, 192 and 193, which processMessage
 * handles. onCreate reads the page type from the intent: type 0 starts FlashInitThread and later
 * moves to the activity's next page, while type 2 posts 193 to exit the app. Each onResume stamps
 * resumeTime and posts 192 after the minimum display time, and onPause cancels both messages and
 * sets paused. Navigation happens once per resume, and only after the display time has passed and
 * the activity reports that initialization is complete.
 */
package com.pelrimex.common.feature;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.pelrimex.common.activities.FlashBaseActivity;
import com.pelrimex.common.database.ActivityStarter;

/**
 * Flash功能点，此功能点实现需要依赖上层的Activity进行后期处理。
 *
 */
public class FlashFeature extends Feature {
	/**
	 * 是否处于暂停状态。
	 */
	private boolean paused;
    /**
     * 构造一个功能点。
     *
     * @param flashActivity 功能点所属的Activity。
     */
    public FlashFeature(final FlashBaseActivity flashActivity) {
        super(flashActivity);
    }

    /**
     * 获取功能点所注册的Flash活动。
     *
     * @return Flash活动。
     */
    final FlashBaseActivity getFlashActivity() {
        return ((FlashBaseActivity) activity);
    }

    /**
     * 是否还可以跳转到下一个页面。
     */
    private boolean canNavigate = true;

    /**
     * 跳转到新的窗体，如果找不到Class对象则退出应用。
     *
     * @param newCls 新的窗体。
     */
    private void jumpTo(final Class<?> newCls) {
        if (!canNavigate) {
            Log.i("PelrimexAndroidCommon", "已经跳转到下一个页面了，不需要再次跳转。直接返回。");
        } else {
            // 确保仅可以跳转一次
            canNavigate = false;
            // Queued checks are dropped so none runs again after the jump. With pageType 0 and a
            // null class, or with pageType 2, the app exits instead; other page types do nothing
            // further.
            cancelPendingMessages();
            if (pageType == 0 && newCls != null) {
                ActivityStarter.changeActivity(activity, newCls, true, new int[0]);
            } else if (pageType == 2 || newCls == null) {
                activity.exitApp();
            }
        }
    }

    /**
     * 开始进行Flash功能的初始化。
     *
     */
    private void beginInitialization() {
        if (pageType == 0) {
            FlashInitThread thread = new FlashInitThread(this);
            thread.start();
        } else if (pageType == 2) {
            // 退出类型的页面直接发送退出消息。
            activity.sendActivityMessage(193);
        }
    }

    /**
     * 取消Activity消息队列中待处理的消息。
     */
    final void cancelPendingMessages() {
        activity.removeMessage(192);
        activity.removeMessage(193);
    }

    @Override
    public int getFeatureType() {
        return 226;
    }

    /**
     * 页面类型，决定页面跳转行为的一个参数。
     */
    private int pageType = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing extra behaves like type
            // 0.
            pageType = bundle.getInt("adflash.params.int.type");
        }
        beginInitialization();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelPendingMessages();

        paused = true;
    }

    /**
     * 上次恢复运行的时间，页面的显示时间以此为基准进行运算。
     */
    private long resumeTime = 0;

    @Override
    public void onResume() {
        resumeTime = System.currentTimeMillis();
        // The seconds become whole milliseconds by truncation; for example, 2.5 s gives a 2500 ms
        // delay.
        activity.sendActivityMessageDelay(192, (int) (minDisplayTime * 1000));
        // Re-arms navigation so each resume can jump once.
        canNavigate = true;

        paused = false;
    }

    @Override
    public void processMessage(final Message msg) {
        switch (msg.what) {
            case 192: {
                long disp = System.currentTimeMillis() - resumeTime;
                // 仅在非暂停状态时执行跳转。
                if (!paused) {
                    // With the default 3 s, a message at disp 1200 ms re-posts itself for the
                    // remaining 1800 ms. At 3000 ms or later it jumps if initialization is done,
                    // and otherwise retries every 500 ms.
                    if (disp >= minDisplayTime * 1000) {
                        if (getFlashActivity().initialCompleted()) {
                            jumpTo(getFlashActivity().getNextPageClass());
                        } else {
                            Log.i("PelrimexAndroidCommon", activity.getClass().getName() + "类将要跳转到下一个页面" + ",但是初始化操作还没有完成。");
                            activity.sendActivityMessageDelay(192, 500);
                        }
                    } else {
                        Log.i("PelrimexAndroidCommon", "AdFlash类 将要跳转到下一个页面，但是页面的显示时间还不够");
                        activity.sendActivityMessageDelay(192, (int) (minDisplayTime * 1000 - disp));
                    }
                }
            }
            break;
            case 193: {
                long disp = System.currentTimeMillis() - resumeTime;
                // Exit waits only half the minimum time. With 3 s, a disp of 400 ms re-posts 193
                // after 1100 ms, and a disp of 1500 ms or more exits.
                if (disp >= minDisplayTime * 1000 / 2) {
                    Log.i("PelrimexAndroidCommon", "退出系统");
                    // 强制执行垃圾收集操作。
                    System.gc();
                    activity.exitApp();
                } else {
                    Log.i("PelrimexAndroidCommon", "AdFlash类 将要退出系统，但是页面的显示时间还不够");
                    activity.sendActivityMessageDelay(193, (int) (minDisplayTime * 1000 / 2 - disp));
                }
            }
            break;
        }
    }

    /**
     * 最小显示时间。
     */
    private float minDisplayTime = 3;

    /**
     * 设置闪屏页面的最小显示时间。
     *
     * @param seconds 秒数。
     */
    public void setMinDisplayTime(final float seconds) {
        // The value is read on the next onResume and by every later 192 and 193 check, so changing
        // it mid-display moves the pending deadline.
        minDisplayTime = seconds;
    }
}
