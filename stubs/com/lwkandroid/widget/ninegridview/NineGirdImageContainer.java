// Stand-in for lwkandroid NineGridView (com.lwkandroid.widget.ninegridview): a grid cell, an image with an optional delete mark.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Places a centre-cropped image under a 20 dp square delete mark in the top end corner.
 */
public class NineGirdImageContainer extends FrameLayout {
    final ImageView image;
    final TextView delete;

    public NineGirdImageContainer(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
