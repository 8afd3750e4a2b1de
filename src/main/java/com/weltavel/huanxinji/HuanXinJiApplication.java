/*
 * Keeps app-wide state in static fields: the running instance, a list of activities, a cached
 * typeface and session strings. onCreate records the instance and builds an image display config
 * that uses the launcher icon for both the loading and the failed-load placeholder. Activities
 * added to the static list are finished together by exit.
 */
package com.weltavel.huanxinji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.ArrayList;
import java.util.List;

public class HuanXinJiApplication extends Application {
    private static HuanXinJiApplication instance;
    private BitmapDisplayConfig displayConfig;

    private void initDisplayConfig() {
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setLoadFailedDrawable(this.getResources()
                .getDrawable(R.drawable.ic_launcher));
        displayConfig.setLoadingDrawable(this.getResources().getDrawable(
                R.drawable.ic_launcher));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDisplayConfig();
    }

    // 定义一个list存放活动中的Activity，实现退出是能够全部退出
    private static List<Activity> activities = new ArrayList<Activity>();

    // 将Activity添加到list列表中
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    // 通过循环将退出时list中的Activity都进行finish
    public static void exit() {
        // Entries stay in the list after finishing; only removeActivity takes them out.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static HuanXinJiApplication getInstance() {
        // Before onCreate has run, a plainly constructed instance is returned instead; its
        // displayConfig stays null because initDisplayConfig was never called on it.
        if (instance == null)
            instance = new HuanXinJiApplication();
        return instance;
    }


    // 字体只从assets加载一次，之后一直返回缓存的字体
    public static Typeface cachedTypeface = null;

    public static Typeface getTypeface(Context context, String typefacePath) {
        // The first path passed wins: after getTypeface(c, "a.ttf"), a call with "b.ttf" still
        // returns the a.ttf typeface.
        if (cachedTypeface == null) {
            cachedTypeface = Typeface.createFromAsset(context.getAssets(),
                    typefacePath);
        }
        return cachedTypeface;
    }

    /**
     * 从activities中删除一个activity
     *
     * @param activity
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static String cacheKey;
    public static String realName;
    public static String storeId;
    public static String personId;
    public static final String PREFS_NAME = "HuanXinJi";

    public boolean isNetWorkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false when there is no active network, since getActiveNetworkInfo then gives
        // null.
        return info != null && info.isConnected();
    }
}
