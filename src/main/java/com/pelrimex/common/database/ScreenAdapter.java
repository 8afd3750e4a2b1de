package com.pelrimex.common.database;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import com.pelrimex.common.info.AppInfo;

public final class ScreenAdapter {

    /**
     * 设备高度
     */
    private int deviceHeight = 0;

    /**
     * 设备宽度
     */
    private int deviceWidth = 0;

    private static ScreenAdapter instance = null;

    /**
     * 系统：屏幕服务对象
     */
    private static WindowManager windowManager = null;

    private ScreenAdapter(Activity act) {
        updateMetrics(act);
    }


    private ScreenAdapter() {
    }

    private void updateMetrics(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();

        // The WindowManager from the first non-null activity is kept statically, so later calls
        // with a null activity can still re-measure.
        if (ScreenAdapter.windowManager == null && act != null)
            ScreenAdapter.windowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);

        if (ScreenAdapter.windowManager != null) {
            // True only for the first successful measurement, so the metrics are logged once.
            boolean isInit = (deviceWidth == 0);
            Display dispaly = ScreenAdapter.windowManager.getDefaultDisplay();
            dispaly.getMetrics(dm);
            deviceWidth = dm.widthPixels;
            deviceHeight = dm.heightPixels;
            // 以 480x800 为基准计算宽、高的缩放比例
            if (deviceWidth < deviceHeight) {
                AppInfo.widthScale = deviceWidth / 480f;
                AppInfo.heightScale = deviceHeight / 800f;
            } else {
                AppInfo.widthScale = deviceWidth / 800f;
                AppInfo.heightScale = deviceHeight / 480f;
            }
            // AppInfo.displayDensity holds the system density, which computeFontSize divides by.
            AppInfo.displayDensity = dm.density;

            if (isInit)
                Log.i("PelrimexAndroidCommon", "Device density：" + dm.density);

            if (isInit)
                Log.i("PelrimexAndroidCommon", "Device width:" + dm.widthPixels);
            if (isInit)
                Log.i("PelrimexAndroidCommon", "Device height:" + dm.heightPixels);
        } else
            Log.e("PelrimexAndroidCommon", "无法初始化屏幕适配器，无法获取系统的：WindowManager。请确认已经由getInstance(Activity act)"
                    + "方法初始化。");
    }

    /**
     * 获取一个 实例，如果该实例已经实例化，会首先更新信息。
     *
     * @return 返回ScreenAdapter实例对象
     */
    public static ScreenAdapter getInstance() {
        // An existing instance is re-measured on every call, which picks up rotation. This returns
        // null when no instance exists and AppInfo.currentActivity is null.
        if (ScreenAdapter.instance != null)
            ScreenAdapter.instance.updateMetrics(null);
        else {
            if (AppInfo.currentActivity == null)
                Log.e("PelrimexAndroidCommon", "屏幕适配器未能初始化，找不到可用的活动页面！"
                        + "您需要首先调用getInstance(Activity)方法！");
            else
                ScreenAdapter.instance = new ScreenAdapter(AppInfo.currentActivity);
        }
        return ScreenAdapter.instance;
    }

    /**
     * 获取一个 ScreenAdapter 实例对象。必须首先调用一次该重构方法。
     *
     * @param act 类型：Activity 默认Activity页面。
     * @return 返回 ScreenAdapter 实例对象。
     */
    public static ScreenAdapter getInstance(Activity act) {
        // The activity is used only on the first call. Later calls ignore it and do not
        // re-measure.
        if (ScreenAdapter.instance == null)
            ScreenAdapter.instance = new ScreenAdapter(act);
        return ScreenAdapter.instance;
    }

    /**
     * 修改指定控件的高度。 根据屏幕高度比例 放大或缩小。
     *
     * @param orgHeight 类型：int 原有高度。
     * @return 返回适配结果，类型：int。
     */
    public int ComputeHeight(int orgHeight) {
        // The scaled float is truncated, so 100 at a 1.6 scale gives 160.
        return ComputeHeight(Integer.valueOf(orgHeight)).intValue();
    }

    /**
     * 根据屏幕高度比例，设置高度最终的高度尺寸
     *
     * @param orgHeight 原始控件高度
     * @return 返回 根据屏幕比例调整后的控件大小
     */
    public Number ComputeHeight(Number orgHeight) {
        Number v = orgHeight;
        // A negative scale leaves the value unscaled. A non-positive product also returns the
        // input unchanged, so zero and negative sizes pass through.
        if (!(AppInfo.widthScale < 0 || AppInfo.heightScale < 0)) {
            Float tV = orgHeight.floatValue() * AppInfo.heightScale;
            if (tV > 0)
                v = tV;
        }
        return v;
    }

    /**
     * 修改指定坐标位置的坐标距离。 将坐标点按照屏幕比例 位置拉伸或者缩小。
     *
     * @param oriPoint 类型：Point 原始坐标点。
     * @return 修改后的坐标点。类型：Point。
     */
    public Point ComputePoint(Point oriPoint) {
        return new Point(ComputeWidth(Integer.valueOf(oriPoint.x)).intValue(),
                ComputeHeight(Integer.valueOf(oriPoint.y)).intValue());
    }

    /**
     * 修改指定控件的宽度。 根据屏幕宽度比例 放大或缩小。
     *
     * @param orgWidth 类型：int 原有宽度。
     * @return 返回适配结果，类型：int。
     */
    public int ComputeWidth(int orgWidth) {
        return ComputeWidth(Integer.valueOf(orgWidth)).intValue();
    }

    /**
     * 根据屏幕宽度比例，设置宽度最终的宽度尺寸
     *
     * @param orgWidth 原始控件宽度
     * @return 返回 根据屏幕比例调整后的控件大小
     */
    public Number ComputeWidth(Number orgWidth) {
        Number v = orgWidth;
        /**
         * AppInfo.widthScale记录的是宽度的缩放比例，值是宽度/480或宽度/800
         */
        if (!(AppInfo.widthScale < 0 || AppInfo.heightScale < 0)) {
            Float tV = orgWidth.floatValue() * AppInfo.widthScale;
            if (tV > 0)
                v = tV;
        }
        return v;
    }

    /**
     * 计算字体的大小。 字体大小 按照屏幕密度+比例 拉伸。
     *
     * @param orgSize 原始字体大小
     * @return 计算过屏幕密度后的字体大小
     */
    public Number computeFontSize(Number orgSize) {
        Number v = orgSize;
        if (!(AppInfo.widthScale <= 0 || AppInfo.heightScale <= 0)) {
            // Adds 8*(height scale-1)/density. With height scale 1.6 and density 2.0, a size of 14
            // becomes 16.4. Unlike the Compute methods, the result is used even when it is
            // negative.
            v = orgSize.floatValue() + 8f * (AppInfo.heightScale - 1) / AppInfo.displayDensity;
        }
        return v;
    }

    /**
     * 获取设备高度 类型：int 。
     *
     * @return 设备高度 类型：int。
     */
    public int getDeviceHeight() {
        return deviceHeight;
    }

    /**
     * 获取设备宽度 类型：int 。
     *
     * @return 返回：设备宽度 类型：int 。
     */
    public int getDeviceWidth() {
        return deviceWidth;
    }

    /**
     * 按屏幕高度的 比例。 与fill_parent相比。
     *
     * @param rate 比例例如：80%则为 0.8
     * @return 按比例计算后 的高度值。
     */
    public float getHeightByRate(float rate) {
        float v = 0f;
        if (rate > 0)
            v = deviceHeight * rate;
        return v;
    }

    /**
     * 按屏幕高度的 百分比。 与fill_parent相比。
     *
     * @param rate 比例例如：80%则为 80
     * @return 按百分比计算后 的高度值。
     */
    public float getHeightByRate(int rate) {
        float v = 0f;
        // The int overload takes a percentage. A literal 1 means 1%, while 1f means the full
        // height. A non-positive rate returns 0.
        if (rate > 0)
            v = deviceHeight * (rate / 100f);
        return v;
    }

    /**
     * 获取屏幕的方向。
     *
     * @return 如果当前手机模式是横屏，则返回0；如果是竖屏，则返回1.
     */
    public int getScreenOrintation() {
        // A square screen counts as portrait.
        if (deviceWidth > deviceHeight) {
            return 0;// 横屏
        } else {
            return 1; // 竖屏
        }
    }

    /**
     * 按屏幕宽度的 比例。 与fill_parent相比。
     *
     * @param rate 比例例如：80%则为 0.8
     * @return 按比例计算后 的宽度值。
     */
    public float getWidthByRate(float rate) {
        float v = 0f;
        if (rate > 0)
            v = deviceWidth * rate;
        return v;
    }

    /**
     * 按屏幕宽度的 百分比。 与fill_parent相比。
     *
     * @param rate 比例例如：80%则为 80
     * @return 按百分比计算后 的宽度值。
     */
    public float getWidthByRate(int rate) {
        float v = 0f;
        if (rate > 0)
            v = deviceWidth * (rate / 100f);
        return v;
    }
}
