package com.valvator.doctor.widght;

import android.content.Context;

/**
 * Zoomable image for a page of an image pager; a single tap clicks it.
 */
public class CustomZoomImageView extends ZoomImageView {

    public CustomZoomImageView(Context context) {
        super(context);
    }
}
