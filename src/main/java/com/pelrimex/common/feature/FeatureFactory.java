/*
 * Creates feature objects from numeric IDs through one shared factory that is created on first
 * use. Each known ID builds its feature for the given activity, and an unknown ID yields null.
 */
package com.pelrimex.common.feature;

import android.util.Log;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.activities.FlashBaseActivity;

/**
 * 功能工厂类，所有内部功能的创建均通过此工厂来完成。
 */
public class FeatureFactory implements FeatureCreator {
	
	/**
	 * 获取一个功能工厂的唯一实例。
	 * 
	 * @return 功能工厂的唯一实例。
	 */
	public static FeatureFactory getInstance() {
		if (instance == null) {
			instance = new FeatureFactory();
		}
		return instance;
	}

	/**
	 * 创建一个功能。
	 * 
	 * @param id 功能的ID.
	 * @param owner 功能所属的活动。
	 * @return 可使用的功能类的实例。
	 */
	@Override
	public Feature createFeature(final int id,
			final AbstractBaseActivity owner) {
		Feature feature = null;
		switch (id) {
		// 224 and 226 match the values that TitleFeature and FlashFeature return from
		// getFeatureType.
		case 224:
			feature = new TitleFeature(owner);
			break;
		case 225:
			feature = new AdBannerFeature(owner);
			break;
		case 226:
			if (owner instanceof FlashBaseActivity) {
				feature = new FlashFeature((FlashBaseActivity) owner);
			} else {
				// An owner that is not a FlashBaseActivity only gets this warning, so null is
				// returned for 226.
				Log.w("PelrimexAndroidCommon", "功能工厂无法制造Flash功能点，Flash功能点要求传入的Activity是FlashBaseActivity。");
			}
			break;
		case 228:
			feature = new TabFeature(owner);
			break;
		}
		return feature;
	}

	/**
	 * 功能工厂的唯一实例。
	 */
	private static FeatureFactory instance = null;
	
	/**
	 * 构造一个功能工厂的实例。
	 */
	private FeatureFactory() {
		// 没有实现，单例模式。
	}
}
