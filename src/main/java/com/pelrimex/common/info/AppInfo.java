/*
 * Keeps process-wide settings and device facts in static fields, filling them in on first request
 * and reusing them afterwards. The path and device getters depend on currentActivity having been
 * set; without it they return null and cache nothing, so a later call can succeed. Data and temp
 * paths choose between an app-private directory and an external-storage path named after the
 * package, and results are cached per flag in one map. The version name and device identifier are
 * also cached after the first lookup, while the version code is queried on every call.
 */
package com.pelrimex.common.info;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelrimex.common.database.PathUtil;

import java.io.File;
import java.util.HashMap;

/**
 * <h1>工具类AppInfo：用于缓存应用程序的基本信息</h1>
 * <p>
 * 代码运行中常遇到一些与应用程序运行相关的信息需要获取，这个工具类以静态字段缓存这些信息。
 * </p>
 */
public class AppInfo {

	/**
	 * 应用程序当前的偏好设置是否允许显示广告
	 */
	private static boolean adsEnabled = true;

	/**
	 * 当前的activity环境
	 */
	public static Activity currentActivity = null;

	/**
	 * 屏幕宽度相对480x800基准的缩放比例
	 */
	public static float widthScale = -1;

	/**
	 * 当前设备的IMEI号（取不到时为ANDROID_ID）
	 */
	private static String imei = null;

	/**
	 * 应用程序当前是否处于调试模式
	 */
	public static boolean debugMode = false;

	/**
	 * 整个应用程序的版本名称
	 */
	private static String versionName = null;

	/**
	 * 设备的屏幕像素密度
	 */
	public static float displayDensity = -1;

	/**
	 * 屏幕高度相对480x800基准的缩放比例
	 */
	public static float heightScale = -1;

	/**
	 * 设备当前的网络状态
	 */
	public static NetworkStatus networkStatus = NetworkStatus.Unknown;

	/**
	 * 外部存储的路径，默认值需要根据外部存储的情况确定。
	 */
	private static String sdCardPath = null;

	/**
	 * 应用程序启动的时间
	 */
	public static long startTime = -1;

	/**
	 * 已计算出的路径缓存，键为目录名加上参数值
	 */
	private static final HashMap<String, String> pathCache = new HashMap<String, String>();

	/**
	 * <h2>方法getAppDataPath用于获取存放应用程序数据的路径</h2>
	 * <p>
	 * <pre>
	 * <li>如果参数被省略，按传入false进行处理。
	 * <li>如果参数为true，返回应用私有的MarsorData目录。
	 * <li>如果参数为false，在外部存储可用时返回外部存储中以包名区分的MarsorData路径，否则返回应用私有的MarsorData目录。
	 * </pre>
	 * 计算结果会被缓存。
	 * </p>
	 * 
	 * @param privateData
	 *            指定数据存放的位置
	 * @return 返回应用程序数据存放路径，没有启动Activity时返回null
	 */
	public static String getAppDataPath(boolean... privateData) {
		// An omitted argument or a null array means false, and only the first element is read. For
		// example, getAppDataPath(true, false) uses true.
		boolean usePrivate = false;
		if (privateData != null) {
			if (privateData.length > 0) {
				usePrivate = privateData[0];
			}
		}
		String ret = null;
		// The cache key is the directory name plus the flag's text, e.g. "PelrimexDatafalse". A null
		// result is never cached, so a call made before any activity exists is retried on the next
		// call.
		if (pathCache.containsKey("PelrimexData" + usePrivate))
			ret = pathCache.get("PelrimexData" + usePrivate);
		else {
			if (currentActivity == null) {
				Log.e("PelrimexAndroidCommon", "没有启动Activity时无法确定AppDataPath，请确认每一个类继承自AdBaseActivity");
			} else {
				// The private directory is always resolved first and given a trailing separator.
				// It stays the result when no external storage path is found.
				ret = currentActivity.getApplication().getDir("PelrimexData", Context.MODE_PRIVATE).getAbsolutePath();
				if (!ret.endsWith(java.io.File.separator))
					ret += File.separator;
				if (usePrivate) {
					pathCache.put("PelrimexData" + usePrivate, ret + "");
				} else {
					// When external storage is found, the result is sdPath joined with the package
					// name and the directory name through PathUtil.contactForPath. Either way the
					// outcome is cached under the false key, so storage that appears later is not
					// picked up.
					String sdPath = getAppSdPath();
					if (sdPath != null)
						ret = PathUtil.contactForPath(sdPath, currentActivity.getPackageName(), "PelrimexData");
					pathCache.put("PelrimexData" + usePrivate, ret + "");
				}
			}
		}
		return ret;
	}

	/**
	 * <h2>方法getAppSdPath用于获取外部存储在系统中的路径</h2>
	 * <p>
	 * 外部存储未挂载时尝试使用/mnt/sdcard/，路径不存在时返回null。
	 * </p>
	 * 
	 * @return 返回外部存储的路径
	 */
	public static String getAppSdPath() {
		// sdCardPath is set only after a path is confirmed to exist, so a missing card is checked
		// again on every call.
		String ret = sdCardPath;
		// 先取出SD卡的目录路径
		if (ret == null) {
			if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				ret = Environment.getExternalStorageDirectory().getAbsolutePath();
				ret = ret.endsWith(java.io.File.separator) ? ret : ret + File.separator;
			}
			if (ret == null) {
				// When storage is not reported as mounted, a fixed fallback path is tried. It is
				// kept only if it exists on disk.
				ret = "/mnt/sdcard/";
			}
			if (new File(ret).exists()) {
				sdCardPath = ret;
			} else {// 如果不存在就置空
				ret = null;
			}
		}
		return ret;
	}

	/**
	 * <h2>方法getAppTmpPath用于提供应用程序获取临时数据文件夹的路径</h2>
	 * <p>
	 * <pre>
	 * <li>如果参数被省略，按传入false进行处理。
	 * <li>如果参数为true，返回应用私有的MarsorTemp目录。
	 * <li>如果参数为false，在外部存储可用时返回外部存储中以包名区分的MarsorTemp路径，否则返回应用私有的MarsorTemp目录。
	 * </pre>
	 * 计算结果会被缓存。
	 * </p>
	 * 
	 * @param privateTmp
	 *            指定临时数据存放的位置
	 * @return 返回临时数据文件夹的路径，没有启动Activity时返回null
	 */
	public static String getAppTmpPath(boolean... privateTmp) {
		// Uses the same argument rules and caching as getAppDataPath, but with the PelrimexTemp
		// directory and key prefix.
		boolean usePrivate = false;
		if (privateTmp != null) {
			if (privateTmp.length > 0) {
				usePrivate = privateTmp[0];
			}
		}

		String ret = null;
		// Keys are "PelrimexTemp" plus the flag text; null results are not cached.
		if (pathCache.containsKey("PelrimexTemp" + usePrivate))
			ret = pathCache.get("PelrimexTemp" + usePrivate);
		else {
			if (currentActivity == null) {
				Log.e("PelrimexAndroidCommon", "没有启动Activity时无法确定AppTmpPath，请确认每一个类继承自AdBaseActivity");
			} else {
				ret = currentActivity.getApplication().getDir("PelrimexTemp", Context.MODE_PRIVATE).getAbsolutePath();
				if (!ret.endsWith(java.io.File.separator))
					ret += File.separator;
				if (usePrivate) {
					pathCache.put("PelrimexTemp" + usePrivate, ret + "");
				} else {
					String sdPath = getAppSdPath();
					if (sdPath != null)
						ret = PathUtil.contactForPath(sdPath, currentActivity.getPackageName(), "PelrimexTemp");
					pathCache.put("PelrimexTemp" + usePrivate, ret + "");
				}
			}
		}
		return ret;
	}

	/**
	 * <h2>方法getAppVersionCode用于获取当前应用程序的内部版本号</h2>
	 * 
	 * @return 返回当前应用程序的内部版本号，获取失败时返回0
	 */
	public static int getAppVersionCode() {
		// Not cached: every call queries the PackageManager, and 0 is returned when the package
		// lookup fails.
		int appVersionCode = 0;
		try {
			appVersionCode = currentActivity
					.getPackageManager()
					.getPackageInfo(currentActivity.getPackageName(), 0)
					.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("PelrimexAndroidCommon", "无法获取到当前应用程序的版本号，请重启后再试！", e);
		}
		return appVersionCode;
	}

	/**
	 * <h2>方法getAppVersionName用于获取当前应用程序的外部版本号</h2>
	 * 
	 * @return 返回当前应用程序的外部版本号，获取失败时返回"4.5"
	 */
	public static String getAppVersionName() {
		// Cached after the first lookup. The "4.5" fallback is cached too, so later calls do not
		// retry the lookup.
		if (versionName == null)
			try {
				versionName = currentActivity
						.getPackageManager()
						.getPackageInfo(currentActivity.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				Log.w("PelrimexAndroidCommon", "无法获取到当前应用程序的版本名称，请重启后再试！", e);
				versionName = "4.5";
			}
		return versionName;
	}

	/**
	 * <h2>方法getDeviceIMEI用于获取当前设备的IMEI号</h2>
	 * <p>
	 * 取不到IMEI号时使用ANDROID_ID代替，结果存储到{@link AppInfo#imei}里面
	 * </p>
	 * 
	 * @return 返回当前设备的IMEI号，没有启动Activity时返回null
	 */
	public static String getDeviceIMEI() {
		// Returns the cached identifier once one is found. A null currentActivity returns null
		// without caching anything.
		if (imei != null)
			return imei;
		if (currentActivity == null)
			return null;
		TelephonyManager phone = (TelephonyManager) currentActivity.getSystemService(Activity.TELEPHONY_SERVICE);
		AppInfo.imei = phone.getDeviceId();
		// When the telephony service gives no device id, the secure ANDROID_ID setting is stored
		// instead.
		if (imei == null) {
			AppInfo.imei = Settings.Secure.getString(currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return imei;

	}

	/**
	 * 查询当前是否允许显示广告
	 * 
	 * @return 返回当前是否允许显示广告
	 * @see AppInfo#adsEnabled
	 */
	public static boolean isAdsEnabled() {
		return adsEnabled;
	}

	/**
	 * 查询系统当前的网络状态是否正常
	 * 
	 * @return 返回系统网络是否良好
	 */
	public static boolean isNetworkOk() {
		// Only NetworkStatus.Ok counts as good; None and Unknown both return false.
		if (networkStatus == NetworkStatus.Ok)
			return true;
		return false;
	}

	/**
	 * 设置当前系统是否允许显示广告
	 * 
	 * @param adsEnabled
	 *            支持广告，如果为false，则不支持广告
	 * @see #adsEnabled
	 */
	public static void setAdsEnabled(boolean adsEnabled) {
		// AdBannerFeature.setupAds reads this flag when it runs, so ad strips already sized keep
		// their height until setupAds is called again.
		AppInfo.adsEnabled = adsEnabled;
	}
}
