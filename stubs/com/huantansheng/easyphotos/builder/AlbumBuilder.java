// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the options of one album or camera request.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Collects the options as extras on one intent to EasyPhotosActivity, and start launches it for a
 * result.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final Intent intent;

    public AlbumBuilder(Activity activity, boolean cameraOnly, boolean showCamera) {
        this.activity = activity;
        intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.CAMERA_ONLY, cameraOnly)
                .putExtra(EasyPhotosActivity.SHOW_CAMERA, showCamera);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra(EasyPhotosActivity.AUTHORITY, authority);
        return this;
    }

    public AlbumBuilder setCount(int count) {
        intent.putExtra(EasyPhotosActivity.COUNT, count);
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
