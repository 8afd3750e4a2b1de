/*
 * Builds a tab screen. onCreate inflates a layout that has a row of tab buttons and a content
 * area, then gives the activity a transparent blank layout as its content. addTabButton adds one
 * ToggleButton per NavTag; all buttons share one click listener and one set of equal-weight layout
 * params. The getTabButton overloads find a button by position, tag, target page class or button
 * name. initialTabView uses those lookups to fire the listener as if the button were tapped, or
 * starts a page class with no button through the local activity manager and shows its window in
 * the content area. An optional TabInitializer customizes the containers and buttons in
 * onPostCreate.
 */
package com.pelrimex.common.feature;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.components.NavTag;
import com.pelrimex.common.database.ReflectUtil;

public class TabFeature extends Feature {
	private LinearLayout outerContainer = null;
	private LinearLayout innerContainer = null;
	/**
	 * Package-private, so code in the same package can read it. initialTabView replaces its
	 * children when it starts an activity without a matching button.
	 */
	LinearLayout tabViewContainer = null;
	private LinearLayout tabButtonContainer = null;
	private TabInitializer tabInitializer = null;
	/**
	 * One LayoutParams instance is shared by every tab button. Width 0 with weight 1 makes the
	 * buttons split the row equally; with four buttons, each gets a quarter of the width.
	 */
	private LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Created in the constructor and attached to every button. initialTabView also calls its
	 * onClick directly to select the starting tab.
	 */
	private ToggleNavListener tabClickListener = null;

	@Override
	public int getFeatureType() {
		return 228;
	}

	// *****************************************************
	// 构造函数区
	// *****************************************************
	public TabFeature(AbstractBaseActivity activity) {
		super(activity);
		buttonLayoutParams.gravity = Gravity.CENTER;
		buttonLayoutParams.weight = 1;
		buttonLayoutParams.setMargins(0, 0, 0, 0);
		if (tabClickListener == null) {
			tabClickListener = new ToggleNavListener(this);
		}
	}

	/**
	 * The button most recently passed to activateButton; null until the first call.
	 */
	private CompoundButton activeButton = null;

	/**
	 * A null button, such as one from an out-of-range index, leaves the current selection
	 * unchanged. The previous button is unchecked before the new one is checked, so activating the
	 * same button again still leaves it checked.
	 */
	final void activateButton(ToggleButton button) {
		if (button == null) {
			return;
		}
		if (activeButton != null) {
			activeButton.setChecked(false);
		}
		button.setChecked(true);
		activeButton = button;
	}

	/**
	 * Each step depends on the previous one: the three inner views are looked up inside the
	 * inflated layout. A missing id (-1) or a missing view stops with false and leaves the later
	 * fields null.
	 */
	private boolean initViews() {
		// ********************************************
		// 获取布局文件的ID
		// ********************************************
		int layoutID = activity.findResourceId("layout.common_tab");
		if (layoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法找到通用标签的布局文件ID：(layout.common_tab)，不能初始化可能存在的组件。");
			return false;
		}
		// ********************************************
		// 根据布局文件创建对象
		// ********************************************
		outerContainer = (LinearLayout) activity.inflateView(layoutID);
		if (outerContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法根据布局文件创建通用标签的容器：(layout.common_tab)");
			return false;
		}
		// ********************************************
		// 获取内部容器ID
		// ********************************************
		layoutID = activity.findResourceId("R.id.commontab_innerContainer");
		if (layoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法找到通用标签的内部容器ID：(R.id.commontab_innerContainer)。");
			return false;
		}
		// ********************************************
		// 根据ID值创建容器对象
		// ********************************************
		innerContainer = (LinearLayout) outerContainer.findViewById(layoutID);
		if (innerContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法根据通用标签的内部容器ID找到对应的控件：(R.id.commontab_innerContainer)");
			return false;
		}
		// ********************************************
		// 获取后期显示内容的容器ID
		// ********************************************
		layoutID = activity.findResourceId("R.id.commontab_TabViewContainer");
		if (layoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法找到通用Tab显示内容的容器ID：(R.id.commontab_TabViewContainer)。");
			return false;
		}
		// ********************************************
		// 根据ID值创建容器对象
		// ********************************************
		tabViewContainer = (LinearLayout) outerContainer.findViewById(layoutID);
		if (tabViewContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法根据通用Tab显示内容容器ID找到对应的控件：(R.id.commontab_TabViewContainer)");
			return false;
		}
		// ********************************************
		// 获取Tab的按钮的ID
		// ********************************************
		layoutID = activity.findResourceId("R.id.commontab_TabButtonContainer");
		if (layoutID == -1) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法找到通用Tab按钮的容器ID：(R.id.commontab_TabButtonContainer)。");
			return false;
		}
		// ********************************************
		// 根据ID值创建容器对象
		// ********************************************
		tabButtonContainer = (LinearLayout) outerContainer.findViewById(layoutID);
		if (tabButtonContainer == null) {
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法根据通用Tab按钮容器ID找到对应的控件：(R.id.commontab_TabButtonContainer)");
			return false;
		}
		return true;
	}

	/**
	 * Called from onCreate only when initViews succeeded, because tabButtonContainer is null
	 * otherwise.
	 */
	private void configureTabRow() {
		tabButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
	}

	// 添加一个Tab按钮到按钮容器之中
	public void addTabButton(NavTag tag) {
		if (tag == null) {
			return;
		}
		// The caption is set for the plain, on and off text, so the label does not change when the
		// toggle state flips. The NavTag stored as the view tag is what the lookups later match
		// against.
		ToggleButton button = new ToggleButton(activity);
		button.setText(tag.getButtonCaption());
		button.setTextOn(tag.getButtonCaption());
		button.setTextOff(tag.getButtonCaption());
		button.setTag(tag);
		button.setOnClickListener(tabClickListener);
		// Buttons added before onCreate has built the container are not added anywhere, so
		// addTabButton has to be called after onCreate.
		if (tabButtonContainer != null) {
			tabButtonContainer.addView(button, buttonLayoutParams);
		}
	}

	/**
	 * <h2>方法contentViewSetOrder用于指定当前功能的控件显示的相对位置</h2>
	 * 
	 * @return 返回Integer的最小值，即处于显示层次的最底部
	 */
	@Override
	public int contentViewSetOrder() {
		return Integer.MIN_VALUE;
	}

	/**
	 * <h2>方法getContentView用于获取当前功能的外部容器和内部容器</h2>
	 * 
	 * @return 返回额外的显示控件，容器未初始化时返回null
	 */
	@Override
	public ContainerHolder getContentView() {
		ContainerHolder holder = null;
		// Unlike AdBannerFeature, this never builds the containers itself. It relies on onCreate
		// having run initViews and returns null if that did not succeed.
		if (outerContainer == null) {
			Log.e("PelrimexAndroidCommon", "没有找到包含有通用标签功能的外部容器。请确认通用标签功能初始化正常。");
			return holder;
		}
		if (innerContainer == null) {
			Log.e("PelrimexAndroidCommon", "没有找到通用标签功能的内部容器。请确认通用标签功能初始化正常。");
			return holder;
		}
		holder = new ContainerHolder();
		holder.setOuterContainer(outerContainer);
		holder.setInnerContainer(innerContainer);
		return holder;
	}

	public Button getTabButton(int index) {
		// Bounds-checked: an index of -1, or an index equal to the child count, returns null.
		if (tabButtonContainer != null && index < tabButtonContainer.getChildCount() && index >= 0) {
			return (Button) tabButtonContainer.getChildAt(index);
		}
		return null;
	}

	/**
	 * Compares each button's stored tag with page using equals and returns the first match in row
	 * order.
	 */
	public Button getTabButton(NavTag page) {
		int count = tabButtonContainer.getChildCount();
		for (int index = 0; index < count; index++) {
			Button button = (Button) tabButtonContainer.getChildAt(index);
			if (button.getTag() != null && button.getTag().equals(page)) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Returns the first button, in row order, whose NavTag's next page equals the given class.
	 */
	public Button getTabButton(Class<?> page) {
		if (tabButtonContainer == null) {
			return null;
		}
		int count = tabButtonContainer.getChildCount();
		for (int index = 0; index < count; index++) {
			Button button = (Button) tabButtonContainer.getChildAt(index);
			if (button.getTag() != null) {
				NavTag tag = (NavTag) button.getTag();
				if (tag != null && page.equals(tag.getNextPage())) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * A name that ReflectUtil.isEmpty rejects returns null. Otherwise this returns the first
	 * button whose NavTag's button name equals pageName.
	 */
	public Button getTabButton(String pageName) {
		if (ReflectUtil.isEmpty(pageName) || tabButtonContainer == null) {
			return null;
		}
		int count = tabButtonContainer.getChildCount();
		for (int index = 0; index < count; index++) {
			Button button = (Button) tabButtonContainer.getChildAt(index);
			if (button.getTag() != null) {
				NavTag tag = (NavTag) button.getTag();
				if (tag != null && pageName.equals(tag.getButtonName())) {
					return button;
				}
			}
		}
		return null;
	}

	// 根据序号、按钮名称、标签或页面类初始化显示的Tab页
	public void initialTabView(Object index, Bundle... intentDataArrays) {
		// Stops with an error log when ReflectUtil.isEmpty rejects the argument.
		if (ReflectUtil.isEmpty(index)) {
			Log.e("PelrimexAndroidCommon", "没有提供初始化Tab页需要的参数，无法初始化标签！");
			return;
		}
		// 获取对应的Tab按钮
		ToggleButton button = null;
		// Dispatches on the runtime type: Integer means a position, String a button name, NavTag a
		// tag, and Class a target page. Any other type leaves button null and, since it is not a
		// Class, does nothing.
		if (index instanceof Integer) {
			button = (ToggleButton) getTabButton(((Integer) index).intValue());
		}
		if (index instanceof String) {
			button = (ToggleButton) getTabButton((String) index);
		}
		if (index instanceof NavTag) {
			button = (ToggleButton) getTabButton((NavTag) index);
		}
		if (index instanceof Class<?>) {
			button = (ToggleButton) getTabButton((Class<?>) index);
		}
		// With a matching button, the shared listener handles the selection exactly as it would a
		// user tap.
		if (button != null) {
			if (tabClickListener != null) {
				tabClickListener.onClick(button);
			}
		}else if (index instanceof Class<?>) {
			Class<?> nextClass = (Class<?>) index;
			Intent intent = new Intent(activity, nextClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Only the first Bundle in the varargs becomes the intent's extras; any further
			// bundles are ignored.
			if (intentDataArrays != null && intentDataArrays.length > 0) {
				intent.putExtras(intentDataArrays[0]);
			}
			tabViewContainer.removeAllViews();
			// The started activity is registered in the local activity manager under the class's
			// simple name. Its decor view fills the content area after the old children are
			// removed.
			tabViewContainer.addView(activity.getLocalActivityManager()
					.startActivity(nextClass.getSimpleName(), intent).getDecorView(),
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When initViews fails, the activity still receives the blank layout, and later methods
		// find the containers null.
		boolean success = initViews();
		if (success) {
			configureTabRow();
		}
		LinearLayout blankLayout = new LinearLayout(activity);
		blankLayout.setBackgroundColor(Color.TRANSPARENT);
		// The activity's content view becomes an empty transparent layout; the tab layout itself
		// is handed out through getContentView.
		activity.setContentView(blankLayout);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Runs only if setTabInitializer was called earlier. The containers are passed first, then
		// each Button child in row order.
		if (tabInitializer != null) {
			if (tabViewContainer != null) {
				tabInitializer.initTabViewContainer(tabViewContainer);
			}
			if (tabButtonContainer != null) {
				tabInitializer.initTabButtonContainer(tabButtonContainer);

				// The child count is read after initTabButtonContainer runs, so any buttons it
				// adds are also passed to initTabButton.
				int count = tabButtonContainer.getChildCount();
				for (int index = 0; index < count; index++) {
					View view = tabButtonContainer.getChildAt(index);
					if (view instanceof Button) {
						tabInitializer.initTabButton((Button) view);
					}
				}
			}
		}
	}

	/**
	 * The setActiveButton overloads only change the checked state through activateButton. They
	 * neither fire the click listener nor change the content area.
	 */
	public void setActiveButton(int index) {
		activateButton((ToggleButton) getTabButton(index));
	}

	public void setActiveButton(NavTag tag) {
		activateButton((ToggleButton) getTabButton(tag));
	}

	public void setActiveButton(String buttonName) {
		activateButton((ToggleButton) getTabButton(buttonName));
	}

	/**
	 * @param tabInitializer
	 *            the tabInitializer to set
	 */
	public void setTabInitializer(TabInitializer tabInitializer) {
		// Takes effect only if it is set before onPostCreate runs.
		this.tabInitializer = tabInitializer;
	}
}
