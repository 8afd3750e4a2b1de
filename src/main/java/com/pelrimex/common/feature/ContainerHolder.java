package com.pelrimex.common.feature;

import android.view.ViewGroup;

/**
 * 承载功能点的内部容器和外部容器。
 */
public class ContainerHolder {
	/**
	 * 构造一个容器承载者的实例。
	 */
	public ContainerHolder() {
		// Both containers start null until set. getFeatureComponnet searches only the outer one.
		outerContainer = null;
		innerContainer = null;
	}
	
	/**
	 * 获取内部容器。
	 * 
	 * @return 内部容器。
	 */
	public ViewGroup getInnerContainer() {
		return innerContainer;
	}
	
	/**
	 * 获取外部容器。
	 * 
	 * @return 外部容器。
	 */
	public ViewGroup getOuterContainer() {
		return outerContainer;
	}
	
	/**
	 * 设置内部容器。
	 * 
	 * @param container 内部容器。
	 */
	public void setInnerContainer(final ViewGroup container) {
		innerContainer = container;
	}
	
	/**
	 * 设置外部容器。
	 * 
	 * @param container 外部容器。
	 */
	public void setOuterContainer(final ViewGroup container) {
		outerContainer = container;
	}
	
	/**
	 * 内部容器。
	 */
	private ViewGroup innerContainer;
	
	/**
	 * 外部容器。
	 */
	private ViewGroup outerContainer;
}
