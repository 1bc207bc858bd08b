/*
 * Full-screen viewer that shows one image in a zoomable view and closes on a single tap. The
 * source is chosen in a fixed order: a cached file named by uuid, then uuid used as a file path,
 * then the url, and finally a bundled example picture when no other source is usable.
 */
package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvator.doctor.BaseFullScreenActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.FileUtil;
import com.valvator.doctor.widght.ZoomImageView;

import java.io.File;

public class ImageScanActivity extends BaseFullScreenActivity {

    @BindView(R.id.image_scan_img)
    ZoomImageView imageScanImg;
    private static final String UUID = "UUID";
    private String uuid = null;
    private static final String URL = "URL";
    private String url = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_image_scan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        uuid = getIntent().getStringExtra(UUID);
        url = getIntent().getStringExtra(URL);

        // An empty uuid skips both file checks. The cache check comes first, so a cached copy is
        // used even if uuid is also a real file path.
        if (!TextUtils.isEmpty(uuid) && FileUtil.isCacheFileExist(uuid)) {
            File file = new File(FileUtil.getCacheFilePath(uuid));
            Glide.with(this).load(file)
                    .apply(new RequestOptions().error(R.drawable.erro))
                    .into(imageScanImg);
        } else if (!TextUtils.isEmpty(uuid) && FileUtil.isFileExist(uuid)) {
            File file = new File(uuid);
            Glide.with(this).load(file)
                    .apply(new RequestOptions().error(R.drawable.erro))
                    .into(imageScanImg);
        } else if (!TextUtils.isEmpty(url) && !url.equals("EXAMPLE")) {
            ImageLoader2.loadImageWithError(this, url, imageScanImg);
        } else {
            Glide.with(this).load(R.mipmap.ic_example).into(imageScanImg);
        }
        // A single tap on the image closes the viewer.
        imageScanImg.setZoomTouchListener(new ZoomImageView.ZoomTouchListener() {
            @Override
            public void sigleTouch() {
                finish();
            }
        });
    }

    /**
     * Either argument may be null; init then moves on to the next source.
     */
    public static final void start(Context context, String uuid, String url) {
        Intent intent = new Intent(context, ImageScanActivity.class);
        intent.putExtra(UUID, uuid);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }
}
