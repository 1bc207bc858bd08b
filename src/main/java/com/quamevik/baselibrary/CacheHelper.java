package com.quamevik.baselibrary;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quamevik.baselibrary.util.FileUtils;

/**
 * Clears the app's caches.
 */
public class CacheHelper {

    private final Context mContext;

    private CacheHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static CacheHelper with(Context context) {
        return new CacheHelper(context);
    }

    /**
     * Empties Glide's disk cache and the internal and external cache folders. It does disk work,
     * so call it off the main thread.
     */
    public void clearCache() {
        Glide.get(mContext).clearDiskCache();
        FileUtils.deleteFile(mContext.getCacheDir().getAbsolutePath());
        FileUtils.deleteFile(FileUtils.getCachePath(mContext));
    }
}
