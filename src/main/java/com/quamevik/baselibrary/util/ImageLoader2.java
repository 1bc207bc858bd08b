/*
 * Wraps Glide to load images into ImageView targets with different placeholder, error, sizing and
 * caching options, and manages Glide's caches. The static loaders mostly follow one pattern: for a
 * non-empty path they build RequestOptions and load the path, otherwise they load a fixed drawable
 * directly. The Base64 helpers turn encoded text into bytes or a Bitmap. The instance methods,
 * reached through a lazily created shared instance, clear the memory and disk caches, delete the
 * cache folder and report its size.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.quamevik.baselibrary.R;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片加载器
 */
public class ImageLoader2 {

    /**
     * Created on the first getInstance call and reused after that; only the instance methods for
     * cache clearing and size need it.
     */
    private static ImageLoader2 instance;

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }


    /**
     * 加载图片
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        // A null or empty path skips the request options and shows bg_error directly, with no
        // placeholder.
        if (!TextUtils.isEmpty(path)) {
            // DiskCacheStrategy.ALL caches both the original and the transformed image,
            // skipMemoryCache(false) keeps the memory cache on, and dontAnimate shows the result
            // without a transition.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_defaul).centerCrop().skipMemoryCache(false).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(R.drawable.bg_error).dontAnimate();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.bg_error).into(imageView);
        }
    }


    /**
     * 全屏图片加载
     */
    public static void loadImageFullWidth(Context context, String path, ImageView imageView) {
        // A missing path shows bg_defaul rather than an error image, unlike loadImage.
        if (!TextUtils.isEmpty(path)) {
            // A single override value requests a square whose side is the screen width in pixels,
            // and fitCenter scales the image to fit inside it while keeping its aspect ratio.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_defaul)
                    .override(ScreenUtils.getScreenWidth(context))
                    .fitCenter();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.bg_defaul).into(imageView);
        }
    }

    /**
     *  病历图片专用加载
     */
    public static void loadMedicalImage(Context context, String path, ImageView imageView) {
        // The same ic_medical_error drawable serves as placeholder, error and empty-path image, so
        // an image that failed or is missing looks the same as one still loading.
        if (!TextUtils.isEmpty(path)) {
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_medical_error).centerCrop().skipMemoryCache(false).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(R.drawable.ic_medical_error).dontAnimate();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_medical_error).into(imageView);
        }
    }


    /**
     * 加载图片
     */
    public static void loadImageWithPlaceholder(Context context, String path, ImageView imageView) {
        // An empty path shows ic_defalut, while a failed load shows bg_error; no centerCrop is
        // applied, so the ImageView's own scale type decides the fit.
        if (!TextUtils.isEmpty(path)) {
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_defaul).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(R.drawable.bg_error);
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_defalut).into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImageWithError(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            // Only an error image is set, so nothing is shown while loading.
            com.bumptech.glide.request.RequestOptions requestOptions =  new com.bumptech.glide.request.RequestOptions().error(R.drawable.erro).dontAnimate();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.erro).into(imageView);
        }
    }


    /**
     * 加载图片 固定宽度是98dp
     */
    public static void loadImageFixedWidth(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            // The single override value makes Glide request a square with ScreenUtils.dp2px(98.0F)
            // pixels per side.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.erro).override(ScreenUtils.dp2px(98.0F)).dontAnimate();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.erro).into(imageView);
        }
    }

    /**
     * 加载网络图片 或者base64图片 如果不是其中一种 加载默认图片
     */
    public static void loadImageSmart(Context context, String path, ImageView imageView) {
        // The path's content picks the source: text containing ".jpg" is treated as a
        // server-relative path, a JPEG data URI is decoded to bytes, and anything else, like empty
        // input, shows ic_defalut.
        if (!TextUtils.isEmpty(path)) {
            if (path.contains(".jpg")) {
                // The base comes from the system property doctor.image.url or a built-in default,
                // and it is prepended without adding a separator.
                path = System.getProperty("doctor.image.url", "http://203.0.113.10:18011") + path;
                com.bumptech.glide.Glide.with(context).load(path).into(imageView);
            } else if (path.contains("data:image/jpeg;base64")) {
                // Only the JPEG data-URI prefix is stripped, because the check above matches JPEG
                // only; PNG or other data URIs fall through to the default image.
                String base64Data = path.replace("data:image/jpeg;base64,", "");
                com.bumptech.glide.Glide.with(context).load(decodeBase64(base64Data)).into(imageView);
            } else {
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_defalut).into(imageView);
            }
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_defalut).into(imageView);
        }
    }


    /**
     * 加载网络图片
     */
    public static void loadImageDefault(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            // ic_defalut is used for placeholder, error and empty path alike.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_defalut).
                    error(R.drawable.ic_defalut).dontAnimate();
            com.bumptech.glide.Glide.with(context).load(path).apply(requestOptions).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_defalut).into(imageView);
        }
    }

    /**
     * 加载本地图片
     */
    public static void loadLocalFile(Context context, String path, ImageView imageView) {
        // Nothing checks the path before it goes into a File: a null path throws
        // NullPointerException, and a missing file ends in the bg_defaul error image.
        File file = new File(path);
        com.bumptech.glide.request.RequestOptions requestOptions =  new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_defaul)
                .error(R.drawable.bg_defaul);
        com.bumptech.glide.Glide.with(context).load(file).apply(requestOptions).into(imageView);
    }

    /**
     * 加载本地图片（98dp）
     */
    public static void loadLocalFileSized(Context context, String path, ImageView imageView) {
        File file = new File(path);
        // Loading shows bg_defaul, but a failed load shows erro, and the image is requested as a
        // square of ScreenUtils.dp2px(98.0F) pixels.
        com.bumptech.glide.request.RequestOptions requestOptions =  new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_defaul)
                .override(ScreenUtils.dp2px(98.0F))
                .error(R.drawable.erro);
        com.bumptech.glide.Glide.with(context).load(file).apply(requestOptions).into(imageView);
    }

    /**
     * 加载二进制图片
     */
    public static void loadBytes(Context context, byte[] bytes, ImageView imageView) {
        // The bytes reach Glide unchanged, so output from decodeBase64 can be passed here.
        com.bumptech.glide.Glide.with(context).load(bytes).into(imageView);
    }

    /**
     * 把BASE64转为二进制
     */
    public static byte[] decodeBase64(String base64) {
        // Malformed input throws IllegalArgumentException.
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 把BASE64转为bitmap
     */
    public static Bitmap decodeBase64Bitmap(Context context, String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null instead of throwing for bytes that are not an image, so
            // the fallback below only covers exceptions such as invalid Base64.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            // Requires ic_defalut to be a BitmapDrawable, because its bitmap is taken through a
            // cast.
            bitmap = ((BitmapDrawable) context.getApplicationContext().getResources().getDrawable(R.drawable.ic_defalut)).getBitmap();
        }
        return bitmap;
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearDiskCache(final Context context) {
        try {
            //Glide 的清除磁盘缓存需要在子线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread a new thread is started, and the method returns before the
                // cache has actually been cleared.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        com.bumptech.glide.Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                // Already off the main thread, the clear runs synchronously on the caller's
                // thread.
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     */
    public void clearMemoryCache(Context context) {
        try {
            //Glide 的清除内存缓存需要在主线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                com.bumptech.glide.Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片所有缓存
     */
    public void clearAllCache(Context context) {
        // The disk clear may still be running on its own thread while the memory clear and the
        // folder deletion below go ahead.
        clearDiskCache(context);
        clearMemoryCache(context);
        // String concatenation uses the File's path, giving the image_manager_disk_cache folder
        // under the external cache directory.
        String ImageExternalCatchDir = context.getExternalCacheDir() + "/" + "image_manager_disk_cache";
        // With isSelf true the folder itself is removed as well, once it is empty.
        deleteRecursive(ImageExternalCatchDir, true);
    }

    /**
     * 获取Glide造成的缓存大小
     *
     * @return CacheSize
     */
    public String getCacheSize(Context context) {
        try {
            // Measures the image_manager_disk_cache folder under the internal cache directory; any
            // failure gives an empty string instead of a size.
            return formatSize(getFolderSize(new File(context.getCacheDir() + "/" + "image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A missing folder makes listFiles return null; the exception is caught and the total
            // so far, 0 here, is returned.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);

                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归删除文件夹
     *
     * @param fileOrDirectoryPath 目录路径
     * @param isSelf              是否删除本级，true代表连本级在内，一锅端
     */
    private void deleteRecursive(String fileOrDirectoryPath, boolean isSelf) {
        if (TextUtils.isEmpty(fileOrDirectoryPath)) return;
        try {
            File fileOrDirectory = new File(fileOrDirectoryPath);
            // Children are always deleted with isSelf true, so the recursion empties the whole
            // tree before this level decides whether to remove itself.
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child.getAbsolutePath(), true);
            if (isSelf) {
                if (!fileOrDirectory.isDirectory()) {
                    fileOrDirectory.delete();
                } else {
                    // A directory is deleted only if it ended up empty, so a single undeletable
                    // child keeps all of its parent folders in place.
                    if (fileOrDirectory.listFiles().length == 0) {
                        fileOrDirectory.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取转换后的大小
     *
     * @param size size
     * @return FormatSize
     */
    private static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is at least 1; for
        // example, 1536 gives 1.5 and prints as "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the double is printed raw, so 512 becomes "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString lets BigDecimal round the printed decimal value
            // HALF_UP to two places.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB up, the value is shown in TB, with no larger unit.
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
