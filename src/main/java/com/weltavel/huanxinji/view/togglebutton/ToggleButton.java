package com.weltavel.huanxinji.view.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.weltavel.huanxinji.R;

/**
 * A switch that starts off; each tap flips it and reports the new state.
 */
public class ToggleButton extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ToggleListener listener;
	private boolean on;

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setOnToggleChanged(ToggleListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		on = !on;
		invalidate();
		if (listener != null) {
			listener.onToggle(on);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 2f;
		paint.setColor(getResources().getColor(on ? R.color.widget_toggle_on : R.color.widget_toggle_off));
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
		paint.setColor(getResources().getColor(R.color.white));
		canvas.drawCircle(on ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
	}
}
