// Stand-in for EasyPhotos (com.huantansheng.easyphotos): starts choosing photos from the album or taking one with the camera.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /** ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** ArrayList of String file paths. */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";
    /** boolean: whether the person asked for the original size; the stand-in always answers false. */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, isShowCamera);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, true);
    }

    public static AlbumBuilder takePhoto(Activity activity) {
        return createCamera(activity);
    }
}
