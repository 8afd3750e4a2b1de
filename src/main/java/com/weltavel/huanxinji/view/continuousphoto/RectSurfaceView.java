package com.weltavel.huanxinji.view.continuousphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预览上的取景框：四周留出十分之一的白色矩形
 */
public class RectSurfaceView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RectSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int dx = getWidth() / 10;
		int dy = getHeight() / 10;
		canvas.drawRect(dx, dy, getWidth() - dx, getHeight() - dy, paint);
	}
}
