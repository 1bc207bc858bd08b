// Stand-in for lwkandroid NineGridView (com.lwkandroid.widget.ninegridview): loads one image of the grid.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

public interface INineGridImageLoader {
    void displayNineGridImage(Context context, String url, ImageView imageView);
}
