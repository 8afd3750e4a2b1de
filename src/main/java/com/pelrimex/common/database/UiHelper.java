/*
 * Static UI helpers that show and hide the soft keyboard, launch another app's activity, record
 * network availability in AppInfo.networkStatus and show a positioned, styled toast. The keyboard,
 * launch and toast helpers read AppInfo.currentActivity, while detectNetwork takes its activity as
 * an argument. The toast path finds its custom layout and text view by name through
 * findResourceId, which reflects over the app's generated R class. It then sizes the text with
 * applyToastStyle, using ScreenAdapter.
 */
package com.pelrimex.common.database;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.info.AppInfo;
import com.pelrimex.common.info.NetworkStatus;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class UiHelper {
	
	/**
	 * 打开系统软键盘
	 */
	public static void openSoftKeyboard(View _editText){
		Activity activity = AppInfo.currentActivity;
		if(activity == null)
			return;
		// 显示键盘
		InputMethodManager  mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
		// Nothing is shown unless the input method manager reports itself active and a view is
		// given.
		if(mInputManager.isActive()){
			if(_editText != null){
				mInputManager.showSoftInput(_editText, 0);  
			}
		}
	}

	/**
	 * 关闭系统软键盘并取消焦点
	 */
	public static void closeSoftKeyboard(View _editText){
		Activity activity = AppInfo.currentActivity;
		if(activity == null)
			return;
		// 关闭键盘
		InputMethodManager  mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(mInputManager.isActive()){
			if(_editText != null){
				// Besides hiding the keyboard now, this sets the window's soft input mode to
				// always hidden, which remains in effect for the window after this call.
				_editText.clearFocus();
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				mInputManager.hideSoftInputFromWindow(_editText.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	/**
	 * 自动启动应用
	 */
	public static void startUpApp(String packageName,String className,Bundle...bundles){   
        try {
        	PackageManager packageManager  =  AppInfo.currentActivity.getPackageManager();    
            Intent intent=new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            Collections.sort(apps,new ResolveInfo.DisplayNameComparator(packageManager));
            Intent preIntent = new Intent();
            preIntent.setAction(Intent.ACTION_MAIN);
            preIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            //设置启动模式
            preIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                      Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Non-null bundles are merged in order, so a key present in several bundles ends with
            // the value from the last one.
            if(bundles != null && bundles.length != 0){
            	for(Bundle bundle:bundles){
            		if(bundle != null)
            			preIntent.putExtras(bundle);
            	}
            }
            ComponentName cn = new ComponentName(packageName,className);
            preIntent.setComponent(cn);
            AppInfo.currentActivity.startActivity(preIntent);
        } catch (Exception e) {
            // Any failure, including a null current activity or an unknown target class, is passed
            // to Toast with the exception message instead of being thrown.
            Toast("无法启动应用:"+e.getMessage());
        }
    }
	
	/**
	 * 检测当前手机网络，结果放进AppInfo.networkStatus中可以用
	 */
	public static void detectNetwork(Activity faContext){
		ConnectivityManager cm = (ConnectivityManager) faContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo(); 
		if(ni != null && ni.isAvailable()){
			AppInfo.networkStatus = NetworkStatus.Ok;
		}else{
			AppInfo.networkStatus = NetworkStatus.None;
		}
	}
	
	/**
	 * ToastUtil
	 * 优先使用common_toast布局中的common_toast_content文本框，不存在时使用默认样式的TextView
	 */
	public static void Toast(String content){
		if(AppInfo.currentActivity == null) {
			Log.w("PelrimexAndroidCommon", "无法使用Toast方法，当前活动的Activity不存在！");
			return;
		}
		// Activities that are not AbstractBaseActivity get the stock short toast, because the
		// custom layout is inflated through that class's inflateView.
		if (! (AppInfo.currentActivity instanceof com.pelrimex.common.activities.AbstractBaseActivity)) {
			Toast.makeText(AppInfo.currentActivity, content, android.widget.Toast.LENGTH_SHORT).show();
			return;
		}
		AbstractBaseActivity activity = (AbstractBaseActivity)AppInfo.currentActivity;
		View v = null;
		TextView textView = null;
		String appPackageName = activity.getPackageName();
		int toastId = findResourceId("layout.common_toast", appPackageName);
		int contentId ;
		// A non-positive id means no common_toast layout was found, so a TextView built in code
		// becomes the whole toast view with the full style.
		if(toastId <=0){
			textView = new TextView(activity);
			applyToastStyle(textView, true);
		}else {
			v = activity.inflateView(toastId);
			contentId = findResourceId("id.common_toast_content", appPackageName);
			textView  = (TextView) v.findViewById(contentId);
			if(textView == null){
				textView = new TextView(activity);
				applyToastStyle(textView, true);
			}else{
				// The inflated text view gets only size, padding and shadow, so it keeps the
				// colours and background from its layout.
				applyToastStyle(textView, false);
			}
		}
		if(v == null)
			v = textView;
		textView.setText(content);
		Toast toast = new Toast(activity);
		toast.setDuration(android.widget.Toast.LENGTH_SHORT);
		// The toast sits top-centre, pushed down by 12% of the device height; a 1920-pixel-high
		// screen gives (int)(1920 × 0.12) = 230 pixels.
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, (int) (ScreenAdapter.getInstance().getDeviceHeight() * 0.12f));// 0为x,y的偏移。
		toast.setView(v);
		toast.show();
	}
	
	/**
	 * 根据资源名称（例如"layout.common_toast"）在指定包的R类中查找资源ID
	 * <p>没有类型前缀时在R.id中查找，找不到时返回-1</p>
	 */
	public static int findResourceId(String _xmlName, String projectPackageName){
		if(_xmlName == null || _xmlName.trim().length() == 0){
			Log.w("PelrimexAndroidCommon" ,"资源ID为空，无法查找资源！");
			return -1;
		}
		int index = _xmlName.lastIndexOf('.');
		// Example: "layout.common_toast" yields field "common_toast" and type "layout";
		// "R.id.common_toast_content" yields type "R.id", which the next step cuts to "id" by
		// dropping the text up to the first dot.
		final String cleanXmlName = index>0?_xmlName.substring(index+1):_xmlName;
		String typeName = null;
		index = _xmlName.lastIndexOf('.');
		typeName = index >0 ? _xmlName.substring(0,index):null;
		if(typeName != null){
			index = typeName.indexOf('.');
			typeName = index>0?typeName.substring(index+1):typeName;
		}
		
        Class<?> thisClass = null;
		try {
			thisClass = Class.forName(projectPackageName+".R");
		} catch (ClassNotFoundException e) {
			Log.e("PelrimexAndroidCommon" ,"找不到资源类"+projectPackageName+".R", e);
			return -1;
		}
        Class<?>[] categorys = thisClass.getDeclaredClasses();
        // Nested classes of R are matched by simple name ignoring case, and with no type prefix
        // the id class is used. If nothing matches, the fields of R itself are searched.
        if(typeName != null){
        	for(Class<?> tempClass :categorys){
        		if(tempClass.getSimpleName().equalsIgnoreCase(typeName)){
        			thisClass = tempClass;
        			break;
        		}
        	}
        }else{
        	for(Class<?> tempClass :categorys){
        		if(tempClass.getSimpleName().equalsIgnoreCase("id")){
        			thisClass = tempClass;
        			break;
        		}
        	}
        }
        
        if(thisClass != null){
        	Field[] fields = thisClass.getDeclaredFields();
        	boolean findOut = false;
        	for(Field field:fields){
        		// 25 is the sum of the public (1), static (8) and final (16) modifier bits, so
        		// only fields declared exactly public static final are considered.
        		if(field.getModifiers() == 25){
        			if(field.getName().equals(cleanXmlName)){
        				findOut = true;
        				try {
        					// If reading the matching field fails, the loop continues and the
        					// method ends with -1 without the not-found warning.
        					return field.getInt(thisClass);
        				} catch (Exception e) {
        					Log.w("PelrimexAndroidCommon" ,"无法获取资源的具体值："+field.getName());
        				}
        			}
        		}
        	}
        	if(!findOut)
        		Log.w("PelrimexAndroidCommon" ,"无法获取资源："+_xmlName);
        }else{
        	Log.e("PelrimexAndroidCommon" ,"没有找到包含了\""+_xmlName+"\"的合适的资源类，请重新指定！");
        }
		return -1;
		
	}
	
	/**
	 * 设置Toast文本框的样式
	 */
	private static void applyToastStyle(TextView textView,boolean needStyle){
		if (textView != null){
			final int p = ScreenAdapter.getInstance().ComputeWidth(8);
			// The size is the screen-adapted size for 22 plus two pixels, set in raw pixels so the
			// system adds no sp scaling.
			float size = ScreenAdapter.getInstance().computeFontSize(22f).floatValue() + 2;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			if(needStyle){
				textView.setTextColor(Color.WHITE);
				textView.setGravity(Gravity.CENTER);
				textView.setBackgroundDrawable(null);
				textView.setBackgroundColor(0xFF3D3D30);
			}
			// Horizontal padding is twice the adapted unit and the bottom is two pixels less than
			// the top; p = 10 gives 20, 10, 20, 8.
			textView.setPadding(p*2, p, p*2, p-2);
			textView.setShadowLayer(1.1f, 2, 2, Color.parseColor("#EF000000"));
			textView.getPaint().setFakeBoldText(true);
			textView.setLineSpacing(0, 1.3f);
		}
	}
}
