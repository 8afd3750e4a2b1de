/*
 * Wraps an activity's content in an inflated ad layout, giving an outer container and an inner
 * container that holds the content. getContentView builds both containers through initViews on
 * first use, reuses them afterwards, and returns null if any resource or view lookup fails.
 * setupAds shows or hides the top or bottom ad strip by changing its layout height, and only shows
 * it while AppInfo reports ads as enabled. onDestroy runs destroyAdViews, which calls cleanup
 * methods on recognized ad view classes by reflection. contentViewSetOrder returns
 * Integer.MAX_VALUE, the highest order value a feature can report.
 */
package com.pelrimex.common.feature;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.database.ReflectUtil;
import com.pelrimex.common.info.AppInfo;

import java.util.ArrayList;

/**
 * <h1>界面功能<em>AdBanner</em>：广告条</h1>
 * <p>
 * 在某些功能界面中允许显示或隐藏顶部或底部广告条
 * </p>
 */
public class AdBannerFeature extends Feature {
	/**
	 * Outer container inflated from the ad layout. It stays null until initViews gets this far,
	 * and getContentView runs initViews again whenever ReflectUtil.hasEmpty reports either
	 * container missing.
	 */
	private ViewGroup outerContainer = null;
	private LinearLayout innerContainer = null;

	/**
	 * AdBannerFeature的构造函数
	 * 
	 * @param activity
	 *            调用AdBanner显示功能的Activity对象
	 */
	public AdBannerFeature(AbstractBaseActivity activity) {
		super(activity);
	}

	/**
	 * <h2>方法initViews用于根据预定义的资源ID将对应的控件实例化</h2>
	 * 
	 * @return 返回是否成功完成初始化，返回false则表示初始化失败
	 */
	private boolean initViews() {
		// *****************************************************************
		// 获取广告控件的布局文件ID，使用adv_model布局文件
		// *****************************************************************
		int adAreaLayoutID = activity.findResourceId("layout.adv_model");
		// An id of -1 is treated as a missing resource. Returning false here makes getContentView
		// return null.
		if (adAreaLayoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getName()
					+ " : 无法找到广告通用配置ID：(layout.adv_model)，广告创建失败！");
			return false;
		}
		// *****************************************************************
		// 根据布局文件创建对应的容器
		// 该控件为填充的广告控件的外部容器
		// *****************************************************************
		outerContainer = (LinearLayout) activity.inflateView(adAreaLayoutID);
		if (outerContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getName()
					+ " : 无法根据广告通用配置ID找到对应控件：(layout.adv_model)，广告创建失败！");
			return false;
		}
		// *****************************************************************
		// 获取内容容器的ID
		// *****************************************************************
		int layoutID = activity.findResourceId("id.model_layoutContentContainer");
		if (layoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getName()
					+ " : 无法找到缩小后的内容容器ID：(id.model_layoutContentContainer)，广告创建失败！");
			return false;
		}
		// *****************************************************************
		// 获取内容容器
		// *****************************************************************
		innerContainer = (LinearLayout) outerContainer.findViewById(layoutID);
		if (innerContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getName()
					+ " : 无法根据容器ID找到对应控件：(id.model_layoutContentContainer)，广告创建失败！");
			return false;
		}
		return true;
	}

	/**
	 * <h2>方法destroyAdViews用于释放程序退出时需要处理的广告控件</h2>
	 * <p>
	 * 通过反射调用各广告服务的析构或清理方法
	 * </p>
	 */
	private void destroyAdViews() {
		// Both ad views are looked up in the activity's current view tree. Either may be null when
		// its id or view is absent, and the loop skips null entries.
		ArrayList<View> adViewContainer = new ArrayList<View>();
		int idAdViewTop = activity.findResourceId("id.model_adViewTop");
		int idAdViewBottom = activity.findResourceId("id.model_adViewBottom");
		View adViewTop = activity.findViewById(idAdViewTop);
		View adViewBottom = activity.findViewById(idAdViewBottom);
		adViewContainer.add(adViewTop); // 顶部广告视图
		adViewContainer.add(adViewBottom); // 底部广告视图
		// A single try surrounds the whole loop. An exception while cleaning up the top view
		// therefore skips the bottom view's cleanup, and the error is only logged as a warning.
		try {
			for (View view : adViewContainer) {
				if (view != null) {
					// Matching uses the exact runtime class name, so none of the ad classes has to
					// be on the compile classpath. Each recognized class gets its own reflective
					// cleanup call, made either on the view itself or on a static manager class.
					if (view.getClass().getName().equals("com.adwo.adsdk.AdwoAdView")) {
						ReflectUtil.invokeMethod(view, "finalize", null, null);
					}
					if (view.getClass().getName().equals("com.guohead.sdk.GuoheAdLayout")) {
						ReflectUtil.invokeMethod("com.guohead.sdk.GuoheAdManager", "finish", new Object[] { this },
								null);
					}
					if (view.getClass().getName().equals("com.admogo.AdMogoLayout")) {
						ReflectUtil.invokeMethod("com.admogo.AdMogoManager", "clear", new Object[0], null);
					}

				}
			}
		} catch (Exception e) {
			Log.w("PelrimexAndroidCommon", "析构可能存在的控件时发生错误。", e);
		}
	}

	/**
	 * <h2>方法contentViewSetOrder用于指定当前功能的控件显示的相对位置</h2>
	 * 
	 * @return 返回Integer的最大值，即处于控制层次的最顶部
	 */
	@Override
	public int contentViewSetOrder() {
		return Integer.MAX_VALUE;
	}

	/**
	 * <h2>方法getContentView用于获取当前功能的外部容器和内部容器</h2>
	 * <p>
	 * 容器尚未创建时先进行初始化
	 * </p>
	 * 
	 * @return 返回额外的显示控件，初始化失败时返回null
	 */
	@Override
	public ContainerHolder getContentView() {
		ContainerHolder result = null;
		// Lazy initialization: after the first successful call the same two views are reused, so
		// repeated calls return holders that wrap identical containers.
		if (ReflectUtil.hasEmpty(outerContainer, innerContainer)) {
			if (!initViews()) {
				return result;
			}
		}
		// A fresh holder is created on every call, even though the views inside it are shared.
		result = new ContainerHolder();
		result.setOuterContainer(outerContainer);
		result.setInnerContainer(innerContainer);
		return result;
	}

	/**
	 * 返回该功能的预设类型值
	 * 
	 * @return 广告条功能的预设类型值
	 */
	@Override
	public int getFeatureType() {
		return 225;
	}

	/**
	 * 在调用方关闭之后进行本身的销毁函数
	 */
	@Override
	public void onDestroy() {
		destroyAdViews();
	}

	/**
	 * <h2>方法setupAds用于设置广告条的是否显示</h2>
	 * <p>
	 * 通过设置广告容器的高度控制其显示或隐藏
	 * </p>
	 * 
	 * @param adAreaLocation
	 *            广告条位置，0为顶部广告，其他值为底部广告
	 * @param visible
	 *            元素是否可见
	 */
	public void setupAds(int adAreaLocation, boolean visible) {
		// Location 0 selects the top container. Every other value, including negative ones,
		// selects the bottom container.
		int adAreaLocationID = 0;
		if (adAreaLocation == 0) {
			adAreaLocationID = activity.findResourceId("id.model_layoutAdTopContainer");
		} else {
			adAreaLocationID = activity.findResourceId("id.model_layoutAdBottomContainer");
		}
		View adAreaView = activity.findViewById(adAreaLocationID);

		// If the container view cannot be found, the call does nothing.
		if (adAreaView != null) {
			// Hiding sets the height to 0 instead of changing visibility, so the strip stays in
			// the layout but takes no space. Showing needs both the visible argument and
			// AppInfo.isAdsEnabled(). For example, setupAds(0, true) with ads disabled still
			// collapses the top strip.
			if (visible && AppInfo.isAdsEnabled()) {
				adAreaView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				adAreaView.getLayoutParams().height = 0;
			}
		}
	}
}
