/*
 * Draws green L-shaped marks at the four corners of the view, on top of the normal ImageView
 * content, to frame a scan area. Each arm is 18dp long with a 5dp stroke, and both are converted
 * to pixels for the current screen density.
 */
package com.weltavel.huanxinji.view.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 扫描框四角的绿色边角
 */

public class ScanImageView extends ImageView {
    /**
     * Kept only so dp2px can reach the display metrics.
     */
    private Context context;

    public ScanImageView(Context context) {
        super(context);
        this.context=context;
    }

    public ScanImageView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        this.context=context;
    }

    /**
     * Adds nothing to the base measurement.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int width=getWidth();
        int height=getHeight();
        // Sizes are given in dp, so the corner marks keep the same physical size on screens of
        // different density.
        int line=dp(18);
        Paint paint=new Paint();
        paint.setColor(Color.rgb(9,187,7));
        paint.setAntiAlias(true);
        // Lines run along the edges at 0, width and height, so half of each stroke's width lies
        // past the view's edge.
        paint.setStrokeWidth(dp(5));

        //左上
        canvas.drawLine(0,0,0,line,paint);
        canvas.drawLine(0,0,line,0,paint);
        //左下
        canvas.drawLine(0,height-line,0,height,paint);
        canvas.drawLine(0,height,line,height,paint);
        //右上
        canvas.drawLine(width-line,0,width,0,paint);
        canvas.drawLine(width,0,width,line,paint);
        //右下
        canvas.drawLine(width,height-line,width,height,paint);
        canvas.drawLine(width-line,height,width,height,paint);

    }

    /**
     * The int cast truncates toward zero: at density 1.5, 18dp gives 27 px and 5dp gives 7.5,
     * which becomes 7 px.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                this.context.getResources().getDisplayMetrics());
    }

    public int dp(float dp) {
        return dp2px(dp);
    }
}
