// Stand-in for Umeng share (com.umeng.socialize): an image to share, from a URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    final String url;
    final Bitmap bitmap;
    UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /**
     * True when there is an image to send.
     */
    public boolean isValid() {
        return (url != null && !url.isEmpty()) || bitmap != null;
    }
}
