/*
 * An image view whose height follows its drawable's aspect ratio at whatever width the parent
 * offers. It also carries a url string through getUrl and setUrl, which the measurement does not
 * use.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView
{
    private String url;
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    //宽度取测量宽度，高度按图片的宽高比计算
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable d = getDrawable();
        if (d != null)
        {
            // The size from the width spec is taken regardless of its mode, and the height spec is
            // ignored. Example: width 1000 with a 400x300 drawable gives ceil(1000*300/400) = 750.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.ceil((float) width *(float) d.getIntrinsicHeight()/(float) d.getIntrinsicWidth());
            setMeasuredDimension(width,height);
        }
        else
        {
            // With no drawable, normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
