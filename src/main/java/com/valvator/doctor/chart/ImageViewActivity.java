/*
 * Full-screen viewer for a cached image file named by the "filename" extra; tapping anywhere
 * closes it. getImage first reads only the image size, picks a power-of-two downsampling factor so
 * the bitmap is about half the screen, then decodes it and rotates it by its EXIF orientation. It
 * returns null when the size can't be read, the decode fails or EXIF reading throws, and then the
 * view is left empty.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valvator.doctor.R;
import com.valvator.doctor.utils.FileUtil;

import java.io.IOException;

public class ImageViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String filename = getIntent().getStringExtra("filename");
        ImageView image = (ImageView) findViewById(R.id.image);
        // The extra is a cache file name, not a path; FileUtil turns it into the full path.
        Bitmap bmp = getImage(FileUtil.getCacheFilePath(filename));
        if (bmp != null) image.setImageBitmap(bmp);
    }

    private Bitmap getImage(String filename) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        int destWidth = 0;
        int destHeight = 0;
        // A zero size means the file couldn't be read as an image; returning here also avoids
        // dividing by zero below.
        if (width == 0 || height == 0) return null;
        else if (width > height) {
            destWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            destHeight = destWidth * height / width;
        } else {
            destHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            destWidth = destHeight * width / height;
        }

        int scale = 1;
        // Doubles the factor while both halved sides still exceed the target. With a 1080-wide
        // screen and a 4000x3000 image, the target is 540x405; halves 2000x1500 pass at 1 and 2
        // and fail at 4, since 375 < 405, so scale is 4 and the decode is about 1000x750.
        if (height > destHeight || width > destWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / scale) > destHeight && (halfWidth / scale) > destWidth)
                scale *= 2;
        }
        try {
            opts.inSampleSize = scale;
            // Switches to a real decode at the chosen sample size.
            opts.inJustDecodeBounds = false;
            Matrix m = new Matrix();
            Bitmap decodeFile = BitmapFactory.decodeFile(filename, opts);
            if(decodeFile==null){
                // The toast tells the user why the screen stays blank.
                Toast.makeText(ImageViewActivity.this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            } else {
                ExifInterface exif = new ExifInterface(filename);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only 90, 180 and 270 are rotated. Any other orientation value leaves the bitmap
                // as decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        m.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        m.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        m.postRotate(270);
                        break;
                }
                // Applies the rotation matrix to a new bitmap; with the identity matrix the image
                // is unchanged.
                decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), m, true);
                return decodeFile;
            }
        } catch (IOException ex) {
        }
        return null;
    }
}
