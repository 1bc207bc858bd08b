/*
 * Adapts the banner library's image loader: it creates a rounded-corner image view for each page
 * and fills it by passing the page item, cast to String, to ImageLoader2.
 */
package com.valvator.doctor.home;

import android.content.Context;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.CustomRoundAngleImageView;

public class BannerLoader implements ImageLoaderInterface<CustomRoundAngleImageView> {
    @Override
    public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {
        // The cast throws ClassCastException if the banner is given items that are not Strings.
        ImageLoader2.loadImage(context, (String) path, imageView);
    }

    @Override
    public CustomRoundAngleImageView createImageView(Context context) {
        return new CustomRoundAngleImageView(context);
    }
}
