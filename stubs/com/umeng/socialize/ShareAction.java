// Stand-in for Umeng share (com.umeng.socialize): a share reports success to its listener once a platform and valid
// content are set, and an error otherwise; nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private boolean validMedia;
    private UMShareListener listener;

    /**
     * The activity is ignored in this stub, unlike Umeng, which shares through it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.validMedia = image != null && image.isValid();
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.validMedia = web != null && web.isValid();
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With no listener this stub does nothing, unlike Umeng, which shares anyway.
     */
    public void share() {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStart(platform);
            if (platform == null) {
                listener.onError(null, new IllegalStateException("no platform"));
            } else if (!validMedia) {
                listener.onError(platform, new IllegalStateException("nothing to share"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
