/*
 * A WebView whose onTouchEvent returns false without calling super. The WebView's own touch
 * handling never runs, and touches that reach it are reported as unconsumed.
 */
package com.weltavel.huanxinji.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 自定义Webview
 */
public class CustomWebView extends WebView{
	
	public  CustomWebView(Context context){
		super(context);
	}
	
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}
	
	@SuppressLint("NewApi")
	public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Returning false leaves the event unconsumed, so it goes back up to the parent view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		return false;
	}

}
