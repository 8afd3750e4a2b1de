package com.pelrimex.common.feature;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.pelrimex.common.activities.AbstractBaseActivity;

/**
 * 所有功能的基类，定义了需要具体实现的功能接口。
 */
public abstract class Feature {
	/**
	 * 代表此功能的活动。
	 */
	protected AbstractBaseActivity activity = null;
	
	/**
	 * 构造一个全新的功能。
	 * 
	 * @param owner 代表此功能的活动。
	 */
	public Feature(final AbstractBaseActivity owner) {
		activity = owner;
	}
	
	/**
	 * 获取此功能的内容容器的设置顺序，默认为-1。
	 * 
	 * @return 内容容器的设置顺序。
	 */
	public int contentViewSetOrder() {
		// -1 is the default; TitleFeature returns 100.
		return -1;
	}

	/**
	 * 获取功能的识别码(ID)。
	 * 
	 * @return 功能的识别码(ID)。
	 */
	public abstract int getFeatureType();

	/**
	 * 获取功能点的内容容器。
	 * 
	 * @return 功能点的内容容器。
	 */
	public ContainerHolder getContentView() {
		// Null means the feature has no container, and getFeatureComponnet then logs an error and
		// returns null.
		return null;
	}
	
	/**
	 * 根据组件的ID获取功能点的子组件。
	 * 
	 * @param id 功能点子组件的ID。
	 * @return 功能点子组件；{@code null}表示未获取到对应ID的子组件，也有可能是功能点内容容器未初始化。
	 */
    public View getFeatureComponnet(final int id){
    	View component = null;
		ContainerHolder container = getContentView();
		if (container == null) {
			Log.e("PelrimexAndroidCommon", "无法找到功能列表的容器，无法查找控件！");
		} else {
			// The search covers everything under the outer container, including the inner
			// container's children.
			component = container.getOuterContainer().findViewById(id);
		}
    	
    	return component;
    }

    /**
     * 根据组件的ID的字符串形式获取功能点的子组件。
     * 
     * @param idString 功能点子组件的ID字符串，格式如：R.id.XXXXX。
     * @return 功能点子组件；{@code null}表示未获取到对应ID的子组件，也有可能是功能点内容容器未初始化。
     */
    public View getFeatureComponnet(final String idString){
    	View component = null;
    	if (activity == null) {
    		Log.e("PelrimexAndroidCommon", "功能列表所在的Activity为空，无法根据字符串查找控件Id！");
    	} else {
    		int id = activity.findResourceId(idString);
    		if (id == -1) {
    			Log.e("PelrimexAndroidCommon", "找不到对应字符串的控件ID，无法查找控件！");
    		} else {
    			component = getFeatureComponnet(id);
    		}
    	}
    	
    	return component;
    }

	/**
	 * 设置外部容器的文字显示。
	 * 
	 * @param title 需要显示在标题的文字。
	 */
	public void setTitle(final CharSequence title) {
		// 默认不做任何处理。
	}
	
	// ---------------------------------- 以下是事件 -------------------------------------
	
	/**
	 * 功能开始创建。
	 * 
	 * @param savedInstanceState 传递的顶层参数。
	 */
	public void onCreate(final Bundle savedInstanceState) {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能创建结束。
	 * 
	 * @param savedInstanceState 传递的顶层参数。
	 */
	public void onPostCreate(final Bundle savedInstanceState) {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能恢复。
	 */
	public void onResume() {
 		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能进行后期处理。
	 */
	public void onPostResume() {
 		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能重新开始。
	 */
	public void onRestart() {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能开始启动。
	 */
	public void onStart() {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能停止。
	 */
	public void onStop() {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能将要暂停。
	 */
	public void onPause() {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能销毁。
	 */
	public void onDestroy() {
		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 功能响应按键按下事件。
	 * 
	 * @param keyCode 系统键盘的ID.
	 * @param event 事件对象
	 * @return {@code true}表示已经处理当前事件；默认返回{@code false}。
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		return false;
	}
	
	/**
	 * 功能响应按键抬起事件。
	 * 
	 * @param keyCode 系统键盘的ID.
	 * @param event 事件对象
	 * @return {@code true}表示已经处理当前事件；默认返回{@code false}。
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * 功能响应按键长时间按下事件。
	 * 
	 * @param keyCode 系统键盘的ID.
	 * @param event 事件对象
	 * @return {@code true}表示已经处理当前事件；默认返回{@code false}。
	 */
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * 功能响应按键多个按下事件。
	 * 
	 * @param keyCode 系统键盘的ID.
	 * @param repeatCount 重复次数。
	 * @param event 事件对象
	 * @return {@code true}表示已经处理当前事件；默认返回{@code false}。
	 */
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}
	
	/**
	 * 保存功能实例的状态。
	 * 
	 * @param outState 保存有实例状态的位。
	 */
	public void onSaveInstanceState(Bundle outState) {
  		// 空实现，由子类根据需要进行定制。
	}

	/**
	 * 恢复功能实例的状态。
	 * 
	 * @param savedInstanceState 保存有实例状态的位。
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
  		// 空实现，由子类根据需要进行定制。
	}

	/**
	 * 创建对话框。
	 * 
	 * @param id 对话框的ID。
	 * @return 需要创建的对象。
	 */
	public Dialog onCreateDialog(int id) {
		// 默认不做处理。
  		return null;
	}
	
	/**
	 * 对话框展示之前的处理。
	 * 
	 * @param id 对话框的ID
	 * @param dialog 对话框对象。
	 */
	public void onPrepareDialog(int id, Dialog dialog) {
  		// 空实现，由子类根据需要进行定制。
	}
	
	/**
	 * 获取从Activity传递过来的活动结果。
	 * 
	 * @param requestCode 请求的ID.
	 * @param resultCode 响应码（响应结果）.
	 * @param data 响应的数据。
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 默认空实现。
	}
	
	/**
	 * 处理从Activity传递过来的消息。
	 * 
	 * @param msg 消息对象。
	 */
	public void processMessage(Message msg) {
		// 默认空实现。
	}
}
