/*
 * Draws a fixed row of six white rounded boxes, each holding one digit of a number that is
 * right-aligned and padded on the left with zeros. setNumber runs a ValueAnimator from start to
 * end, and on each frame it splits the current value into digits stored in mValues and asks for a
 * redraw. onDraw reads mValues to fill the boxes, drawing zeros when there are no digits yet.
 */
package com.valvator.doctor.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quamevik.baselibrary.util.DisplayUtil;

public class FrameTextView extends View {
    private final Paint mPaint;
    private final Paint txtPaint;
    private int[] mValues = null;
    Context mContext;

    public FrameTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
  public FrameTextView(Context context) {
        this(context, null);
    }
    public FrameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#ffffff"));
        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(Color.parseColor("#000000"));
        txtPaint.setTextSize(DisplayUtil.sp2px(12));
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * The size ignores the measure specs: six 20dp boxes plus five 7dp gaps make 155dp wide, and
     * the height is 22dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //指定view的宽度和高度
        setMeasuredDimension(DisplayUtil.dp2px(20) * 6 + DisplayUtil.dp2px(7)*5, DisplayUtil.dp2px(22));
    }

    @Override
    protected void onDraw(Canvas canvas) {

            for (int i = 0; i < 6; i++) {
                if (mValues != null && mValues.length > 0) {
                    // Box i is a leading pad when i < 6 - digits. For digits {4,2}, boxes 0 to 3
                    // show 0, box 4 shows 4 and box 5 shows 2.
                    if(6-(mValues.length+i)>0){
                        drawInputBox(canvas, i, 0);
                    }else{
                        // With more than six digits the index is shifted forward, so only the last
                        // six digits are shown.
                        drawInputBox(canvas, i, mValues[i -(6-mValues.length)]);
                    }
                } else {
                    drawInputBox(canvas, i, 0);
                }
            }
    }

    private void drawInputBox(Canvas canvas, int i, int v) {

        RectF rectF;
        int left = 0;
        if (i == 0) {
            rectF = new RectF(0, 0, DisplayUtil.dp2px(20), DisplayUtil.dp2px(22));
        } else {
            // Each box starts one box width plus one gap after the last, so box 2 starts at 2 *
            // 27dp = 54dp.
            left = i * (DisplayUtil.dp2px(20) + DisplayUtil.dp2px(7));
            rectF = new RectF(left, 0, DisplayUtil.dp2px(20) + left, DisplayUtil.dp2px(22));
        }
        canvas.drawRoundRect(rectF, 4,4,mPaint);
        // The text is centered across the box at 10dp, and the baseline sits at 11dp plus 5sp so
        // the digit looks roughly centered vertically.
        canvas.drawText("" + v, left + DisplayUtil.dp2px(10), DisplayUtil.dp2px(11) + DisplayUtil.sp2px(5), txtPaint);
    }

    public void setNumber(int start, int end, int time) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // The count starts 200 ms after the call and runs for time milliseconds.
        animator.setStartDelay(200);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Each character of the current value must be a digit for parseInt, so start and
                // end are expected to be non-negative. A new array replaces the old one on every
                // frame.
                mValues = new int[animation.getAnimatedValue().toString().length()];
                for (int i = 0; i < mValues.length; i++) {
                    Character character = animation.getAnimatedValue().toString().charAt(i);
                    mValues[i] = Integer.parseInt(character.toString());
                }



                postInvalidate();
            }
        });
        animator.start();
    }
}
