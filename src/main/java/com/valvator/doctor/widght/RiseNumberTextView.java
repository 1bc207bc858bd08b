/*
 * A text view that can animate its text as an integer counting from one value to another.
 */
package com.valvator.doctor.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * describe: 自定义view，实现了数字增长动画
 */
public class RiseNumberTextView extends AppCompatTextView
{

    public RiseNumberTextView(Context context)
    {
        this(context, null);
    }

    public RiseNumberTextView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RiseNumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call starts a new ValueAnimator that runs from start to end over time milliseconds and
     * writes every intermediate integer as text. For example, 0 to 100 over 1000 ms ends showing
     * "100". Earlier animators are not cancelled, so overlapping calls can keep writing to the
     * same text.
     */
    public void setNumber(int start, int end, int time)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                RiseNumberTextView.this.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
}
