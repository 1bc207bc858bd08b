// Stand-in for the BJCA signing SDK (cn.org.bjca.sdk.core): decodes a base64 image.
package cn.org.bjca.sdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ImageUtils {
    /**
     * Null for an empty or undecodable text. A "data:...;base64," prefix is skipped.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
