package com.pelrimex.common.feature;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * Styling hooks for a tab feature: the button container, the page container and each navigation
 * button. Subclasses must supply all three.
 */
public abstract class TabInitializer {
	/**
	 * 初始化包含Tab中导航按钮的容器。
	 * @param container 包含导航按钮的容器。
	 */
	public abstract void initTabButtonContainer(ViewGroup container);
	
	/**
	 * 初始化Tab中导航栏所在的容器。
	 * @param container Tab中导航栏所在的容器。
	 */
	public abstract void initTabViewContainer(ViewGroup container);
	
	/**
	 * 初始化导航栏上的导航按钮。
	 * @param button 导航栏上的导航按钮。
	 */
	public abstract void initTabButton(Button button);
}
