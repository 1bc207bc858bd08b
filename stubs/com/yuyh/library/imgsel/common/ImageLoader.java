// Stand-in for ImageSelector (com.yuyh.library.imgsel): the app's image loader handed to ISNav; the stand-in's picker is the system one, which draws its own images.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
