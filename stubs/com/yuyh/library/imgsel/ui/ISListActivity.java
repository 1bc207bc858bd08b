// Stand-in for ImageSelector (com.yuyh.library.imgsel): picks images through the system album or camera, crops a single one if asked, returns file paths.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ISListActivity extends Activity {
    public static final String CONFIG = "config";
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(CONFIG);
        if (savedInstanceState != null) return;
        // Unlike the real ImageSelector, which lists the device's images in its own grid screen,
        // this stub hands the whole choice to the system content picker, with the camera offered
        // as an extra entry when needCamera is set.
        Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        Intent chooser = Intent.createChooser(album, config.title);
        if (config.needCamera) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The system picker does not enforce maxNum, so surplus picks are dropped here: with
            // maxNum 9 and 12 images chosen, only the first 9 uris are saved, and a single
            // selection keeps just the first.
            int max = config.multiSelect ? config.maxNum : 1;
            for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                String path = save(uri);
                if (path != null) paths.add(path);
            }
            // The camera without an output uri hands back a small bitmap.
            Object thumb = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (uris.isEmpty() && thumb instanceof Bitmap) paths.add(write((Bitmap) thumb));
        }
        paths.remove(null);
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    private String save(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            if (config.needCrop && !config.multiSelect) {
                Bitmap source = BitmapFactory.decodeStream(in);
                return source == null ? null : write(crop(source));
            }
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Cuts the centre to the configured aspect and scales it to the configured output size. */
    private Bitmap crop(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = w * config.aspectY / config.aspectX;
        if (ch > h) {
            ch = h;
            cw = h * config.aspectX / config.aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true);
    }

    private String write(Bitmap bitmap) {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "imgsel");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }
}
