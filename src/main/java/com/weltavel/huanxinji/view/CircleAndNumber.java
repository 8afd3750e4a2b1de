/*
 * Draws a three-step progress bar: three circles at a quarter, half and three quarters of the
 * width, each holding a digit or a check bitmap, with a label under each. setDisplayNumber and
 * setFinishState change only stored state and call invalidate, and onDraw turns that state into
 * paint colors and shapes on every pass. A touch down in the left, middle or right third of the
 * width reports page 1, 2 or 3 to the listener. setOnChangePageListener must be called before the
 * view can be touched, because onTouchEvent calls the listener without a null check.
 */
package com.weltavel.huanxinji.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weltavel.huanxinji.R;

/**
 * 用来显示自定义圆与数字
 */
public class CircleAndNumber extends View{
	
	/**
	 * Paints are created once in initPaints; onDraw sets their colors and text sizes again on
	 * every pass.
	 */
	private Paint firstCirclePaint;
	private Paint firstInnerPaint;
	private Paint secondCirclePaint;
	private Paint secondInnerPaint;
	private Paint thirdCirclePaint;
	private Paint thirdInnerPaint;
	private Paint firstNumberPaint;
	private Paint firstLabelPaint;
	private Paint secondNumberPaint;
	private Paint secondLabelPaint;
	private Paint thirdNumberPaint;
	private Paint thirdLabelPaint;
	
	/**
	 * These hold color resource ids, not ARGB values; onDraw resolves them through
	 * getResources().getColor().
	 */
	private int firstCircleColor;
	private int secondCircleColor;
	private int thirdCircleColor;
	private int firstInnerColor;
	private int secondInnerColor;
	private int thirdInnerColor;
	private int firstNumberColor;
	private int secondNumberColor;
	private int thirdNumberColor;
	private int firstLabelColor;
	private int secondLabelColor;
	private int thirdLabelColor;
	
	/**
	 * Index 0 to 2 stands for steps 1 to 3. A true entry draws the check bitmap in place of the
	 * digit, and setDisplayNumber keeps that circle's inner fill transparent.
	 */
	private boolean[] finishStates;
	
	private  PageChangeListener pageChangeListener;

	public CircleAndNumber(Context context) {
		super(context);
		initPaints();
	}
	
	public CircleAndNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	public CircleAndNumber(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initPaints();
	}
	
	@SuppressLint("NewApi")
	public CircleAndNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaints();
	}
	
	private void initPaints(){
		firstCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		firstInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thirdCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thirdInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		firstNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		firstLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thirdNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thirdLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		// These starting values match what setDisplayNumber(1) sets, so the first step is
		// highlighted before any call.
		firstCircleColor = R.color.order_orange;
		secondCircleColor = R.color.order_orange;
		thirdCircleColor = R.color.order_orange;
		firstInnerColor = android.R.color.transparent;
		secondInnerColor = R.color.white;
		thirdInnerColor = R.color.white;
		firstNumberColor = R.color.white;
		secondNumberColor = R.color.order_info;
		thirdNumberColor = R.color.order_info;
		firstLabelColor = R.color.order_orange;
		secondLabelColor = R.color.black;
		thirdLabelColor = R.color.black;
		
		// All entries start false, so every circle shows its digit until setFinishState is called.
		finishStates = new boolean[3];
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		//设置画笔绘制的颜色数据
		firstCirclePaint.setColor(getResources().getColor(firstCircleColor));
		// Colors are resolved on every draw, which is how setDisplayNumber's id changes show up
		// after invalidate.
		secondCirclePaint.setColor(getResources().getColor(secondCircleColor));
		thirdCirclePaint.setColor(getResources().getColor(thirdCircleColor));
		firstInnerPaint.setColor(getResources().getColor(firstInnerColor));
		secondInnerPaint.setColor(getResources().getColor(secondInnerColor));
		thirdInnerPaint.setColor(getResources().getColor(thirdInnerColor));
		firstNumberPaint.setColor(getResources().getColor(firstNumberColor));
		secondNumberPaint.setColor(getResources().getColor(secondNumberColor));
		thirdNumberPaint.setColor(getResources().getColor(thirdNumberColor));
		firstLabelPaint.setColor(getResources().getColor(firstLabelColor));
		secondLabelPaint.setColor(getResources().getColor(secondLabelColor));
		thirdLabelPaint.setColor(getResources().getColor(thirdLabelColor));
		
		//设置数字与文字大小
		firstNumberPaint.setTextSize(getHeight() / 6 + 1);
		// Sizes scale with height: at a height of 120 the digits use 21 px and the labels 20 px,
		// and the circle radius below is 20 px.
		secondNumberPaint.setTextSize(getHeight() / 6 + 1);
		thirdNumberPaint.setTextSize(getHeight() / 6 + 1);
		firstLabelPaint.setTextSize(getHeight() / 6);
		secondLabelPaint.setTextSize(getHeight() / 6);
		thirdLabelPaint.setTextSize(getHeight() / 6);
		
		//将icon_check转换成bitmap对象
		Drawable drawable = getResources().getDrawable(R.drawable.icon_check); 
        // The cast needs icon_check to resolve to a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
		
		//画圆
		//圆1
		canvas.drawCircle(getWidth() / 4, getHeight() / 2, getHeight() / 6, firstCirclePaint);
		//圆2
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 6, secondCirclePaint);
		//圆3
		canvas.drawCircle(getWidth() * 3 / 4, getHeight() / 2, getHeight() / 6, thirdCirclePaint);
		//将圆填充
		canvas.drawCircle(getWidth() / 4, getHeight() / 2, getHeight() / 6 - 2, firstInnerPaint);
		// The fill is 2 px smaller than the circle under it, which leaves a 2 px ring in the
		// circle color. A transparent fill lets the full circle-colored disk show through, and
		// that is how the current or finished step looks filled.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 6 - 2, secondInnerPaint);
		canvas.drawCircle(getWidth() * 3 / 4, getHeight() / 2, getHeight() / 6 - 2, thirdInnerPaint);
		
		//画数字123
		//写数字1
		if (finishStates[0]) {
			// The bitmap height serves for both offsets, so the icon sits centered only when it is
			// square.
			canvas.drawBitmap(bitmap, getWidth() / 4 - bitmap.getHeight() / 2, getHeight() / 2 - bitmap.getHeight() / 2, firstNumberPaint);
		} else {
			// The digit is moved left and down by height/18 to roughly center it: at a height of
			// 120 that is 6 px, with 21 px text.
			canvas.drawText("1", getWidth() / 4 - getHeight() / 18, getHeight() / 2 + getHeight() / 18, firstNumberPaint);
		}
		//写数字2
		if (finishStates[1]) {
			canvas.drawBitmap(bitmap, getWidth() / 2 - bitmap.getHeight() / 2, getHeight() / 2 - bitmap.getHeight() / 2, firstNumberPaint);
		} else {
			canvas.drawText("2", getWidth() / 2 - getHeight() / 18, getHeight() / 2 + getHeight() / 18, secondNumberPaint);
		}
		//写数字3
		if (finishStates[2]) {
			canvas.drawBitmap(bitmap, getWidth() * 3 / 4 - bitmap.getHeight() / 2, getHeight() / 2 - bitmap.getHeight() / 2, firstNumberPaint);
		} else {
			canvas.drawText("3", getWidth() * 3 / 4 - getHeight() / 18, getHeight() / 2 + getHeight() / 18, thirdNumberPaint);
		}
		
		//画标题
		//画标题1
		canvas.drawText("自助注册", getWidth() / 4 - getHeight() / 3, getHeight() - 5, firstLabelPaint);
		//画标题2
		canvas.drawText("基本信息", getWidth() / 2 - getHeight() / 3, getHeight() - 5, secondLabelPaint);
		//画标题3
		canvas.drawText("身份认证", getWidth() * 3 / 4 - getHeight() / 3, getHeight() - 5, thirdLabelPaint);
	}
	
	/**
	 * This only calls super, so the view's size comes from the standard measuring of its layout
	 * params.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * 根据点击坐标给予页面变换数值
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only ACTION_DOWN picks a page; move and up events go straight to super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int eventx = (int)event.getX();
			// The touch zones are thirds of the width while the circles sit at quarters. At a
			// width of 300, circles at 75, 150 and 225 fall in the zones 0–100, 100–200 and
			// 200–300. Because the comparisons are strict, x values of exactly 0, 100 or 200 pick
			// no page.
			if (eventx > 0 && eventx < getWidth() / 3) {
				pageChangeListener.setPage(1);
			} else if (eventx > getWidth() / 3 && eventx < getWidth() * 2 / 3) {
				pageChangeListener.setPage(2);
			} else if (eventx > getWidth() * 2 / 3 && eventx < getWidth()) {
				pageChangeListener.setPage(3);
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * 改变文字与圆内部颜色显示第几页
	 * @param number 1，2，3
	 */
	public void setDisplayNumber(int number){
		// A number other than 1 to 3 leaves every color as it was, but the finish overrides below
		// still run and the view redraws.
		switch (number) {
		case 1:
			firstInnerColor = android.R.color.transparent;
			secondInnerColor = R.color.white;
			thirdInnerColor = R.color.white;
			firstNumberColor = R.color.white;
			secondNumberColor = R.color.order_info;
			thirdNumberColor = R.color.order_info;
			firstLabelColor = R.color.order_orange;
			secondLabelColor = R.color.black;
			thirdLabelColor = R.color.black;
			break;
		case 2:
			firstInnerColor = R.color.white;
			secondInnerColor = android.R.color.transparent;
			thirdInnerColor = R.color.white;
			firstNumberColor = R.color.order_info;
			secondNumberColor = R.color.white;
			thirdNumberColor = R.color.order_info;
			firstLabelColor = R.color.black;
			secondLabelColor = R.color.order_orange;
			thirdLabelColor = R.color.black;
			break;
		case 3:
			firstInnerColor = R.color.white;
			secondInnerColor = R.color.white;
			thirdInnerColor = android.R.color.transparent;
			firstNumberColor = R.color.order_info;
			secondNumberColor = R.color.order_info;
			thirdNumberColor = R.color.white;
			firstLabelColor = R.color.black;
			secondLabelColor = R.color.black;
			thirdLabelColor = R.color.order_orange;
			break;
		}
		// Finished steps keep a transparent fill whichever step is current, so their check sits on
		// a filled circle. setFinishState does not touch these colors, so call setDisplayNumber
		// after it for the fills to follow the new states.
		if (finishStates[0]) {
			firstInnerColor = android.R.color.transparent;
		}
		if (finishStates[1]) {
			secondInnerColor = android.R.color.transparent;
		}
		if (finishStates[2]) {
			thirdInnerColor = android.R.color.transparent;
		}
		invalidate();
	}
	
	/**
	 * 通过传入布尔值改变第几页是否完成
	 */
	public void setFinishState(Boolean firstFinished, Boolean secondFinished, Boolean thirdFinished) {
		// The Boolean arguments are unboxed here, so passing null throws NullPointerException.
		finishStates[0] = firstFinished;
		finishStates[1] = secondFinished;
		finishStates[2] = thirdFinished;
		invalidate();
	}
	
	/**
	 * 接口回调
	 */
	public void setOnChangePageListener(PageChangeListener pageChangeListener){
		// onTouchEvent reads this field on every touch down.
		this.pageChangeListener = pageChangeListener;
	}
}
