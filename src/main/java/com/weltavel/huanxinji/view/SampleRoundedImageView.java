/*
 * A RoundedImageView subclass whose constructors pass their arguments to the parent unchanged. The
 * exception is one constructor that also sets a corner radius and a click listener.
 */
package com.weltavel.huanxinji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavel.huanxinji.view.roundedimageview.RoundedImageView;

/**
 * 自定义圆角ImageView
 */
public class SampleRoundedImageView extends RoundedImageView {

	public SampleRoundedImageView(Context context) {
		super(context);
	}

	/**
	 * This constructor sets the radius and click listener in code, for views built without XML
	 * attributes.
	 */
	public SampleRoundedImageView(Context context, float roundRadius, View.OnClickListener onClickListener) {
		super(context);
		setCornerRadius(roundRadius);
		setOnClickListener(onClickListener);
	}

	public SampleRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SampleRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
