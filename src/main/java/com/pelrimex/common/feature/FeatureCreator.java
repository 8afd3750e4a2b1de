package com.pelrimex.common.feature;

import com.pelrimex.common.activities.AbstractBaseActivity;

/**
 * Activity的功能构造器。
 */
public interface FeatureCreator {
	/**
	 * 创建一个功能。
	 * 
	 * @param id 功能的ID.
	 * @param owner 功能所属的活动。
	 * @return 可使用的功能类的实例。
	 */
	Feature createFeature(int id, AbstractBaseActivity owner);
}
