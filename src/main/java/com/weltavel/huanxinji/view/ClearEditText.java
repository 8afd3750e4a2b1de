/*
 * Keeps the right compound drawable in step with focus and text, refreshing it on each focus or
 * text change, and clears the text when a touch ends over that area.
 */
package com.weltavel.huanxinji.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.weltavel.huanxinji.R;

/**
 * An EditText that shows a clear icon on its right while it has focus and text; tapping the icon
 * empties it.
 */
public class ClearEditText extends EditText {

	private Drawable clearIcon;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearIcon = getResources().getDrawable(R.drawable.ic_clear_default_normal);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		updateClearIcon();
	}

	private void updateClearIcon() {
		Drawable[] drawables = getCompoundDrawables();
		// Only the right slot changes; the other three drawables are kept.
		setCompoundDrawables(drawables[0], drawables[1], hasFocus() && length() > 0 ? clearIcon : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// TextView's constructor can report text changes before clearIcon is set, so the refresh
		// waits until it exists.
		if (clearIcon != null) {
			updateClearIcon();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getTotalPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
