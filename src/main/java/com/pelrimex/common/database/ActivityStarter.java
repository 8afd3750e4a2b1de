/*
 * Starts a target activity class from the current activity with an explicit Intent. The overloads
 * differ only in whether extras are attached and whether the current activity is finished. With no
 * request code each uses startActivity; otherwise each uses startActivityForResult with the first
 * code.
 */
package com.pelrimex.common.database;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStarter {
	
	public static void changeActivity(Activity _currentActivity,Class<?> _targetActivity, int... requestCode) {
		Intent intent = new Intent();
		intent.setClass(_currentActivity, _targetActivity);
		// The varargs array is empty when no code is passed and null only when null is passed
		// explicitly; codes after the first are ignored.
		if(requestCode == null || requestCode.length == 0)
			_currentActivity.startActivity(intent);
		else
			_currentActivity.startActivityForResult(intent, requestCode[0]);
	}

	public static void changeActivity(Activity _currentActivity,Class<?> _targetActivity,boolean closeCurrentActivity,int... requestCode) {
		Intent intent = new Intent();
		intent.setClass(_currentActivity, _targetActivity);
		if(requestCode == null || requestCode.length == 0){
			_currentActivity.startActivity(intent);
			// finish() runs only on the plain-start path, so a request code keeps the current
			// activity open even when closeCurrentActivity is true.
			if(closeCurrentActivity)
				_currentActivity.finish();
		}
		else
			_currentActivity.startActivityForResult(intent, requestCode[0]);
	}

	public static void changeActivity(Activity _currentActivity, Class<?> _targetActivity,Bundle bundle,boolean closeCurrentActivity, int... requestCode) {
		Intent intent = new Intent();
		intent.setClass(_currentActivity, _targetActivity);
		// A null bundle is skipped, and the target then receives an intent with no extras.
		if(bundle != null){
			intent.putExtras(bundle);
		}
		if(requestCode == null || requestCode.length == 0){
			_currentActivity.startActivity(intent);
			if(closeCurrentActivity)
				_currentActivity.finish();
		}
		else
			_currentActivity.startActivityForResult(intent, requestCode[0]);
	}

	public static void changeActivity(Activity _currentActivity, Class<?> _targetActivity, Bundle bundle, int... requestCode) {
		Intent intent = new Intent();
		intent.setClass(_currentActivity, _targetActivity);
		if(bundle != null){
			intent.putExtras(bundle);
		}
		if(requestCode == null || requestCode.length == 0)
			_currentActivity.startActivity(intent);
		else
			_currentActivity.startActivityForResult(intent, requestCode[0]);
	}

	/**
	 * Behaves like the overload taking the bundle before the flag; only the parameter order
	 * differs.
	 */
	public static void changeActivity(Activity _currentActivity, Class<?> _targetActivity,boolean closeCurrentActivity, Bundle bundle, int... requestCode) {
		Intent intent = new Intent();
		intent.setClass(_currentActivity, _targetActivity);
		if(bundle != null){
			intent.putExtras(bundle);
		}
		if(requestCode == null || requestCode.length == 0){
			_currentActivity.startActivity(intent);
			if(closeCurrentActivity)
				_currentActivity.finish();
		}
		else
			_currentActivity.startActivityForResult(intent, requestCode[0]);
	}

}
