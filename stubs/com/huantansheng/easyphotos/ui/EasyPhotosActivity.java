// Stand-in for EasyPhotos (com.huantansheng.easyphotos): asks the system album or camera for photos and hands back their local files.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows no album of its own, unlike the library. It opens the system picker, with the camera
 * offered inside the chooser when an authority is given, or the camera alone for camera-only
 * requests. It then copies the chosen images into the cache and returns them under the EasyPhotos
 * result keys.
 */
public class EasyPhotosActivity extends Activity {
    public static final String CAMERA_ONLY = "cameraOnly";
    public static final String SHOW_CAMERA = "showCamera";
    public static final String AUTHORITY = "authority";
    public static final String COUNT = "count";
    private static final int PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the picker is already open, so only the camera file is restored and
        // nothing is launched again.
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString("cameraFile");
            cameraFile = saved != null ? new File(saved) : null;
            return;
        }
        Intent in = getIntent();
        Intent camera = null;
        if (in.getBooleanExtra(SHOW_CAMERA, false) && in.getStringExtra(AUTHORITY) != null) {
            File dir = new File(getCacheDir(), "easyphotos");
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, in.getStringExtra(AUTHORITY), cameraFile);
            camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (in.getBooleanExtra(CAMERA_ONLY, false) && camera != null) {
            startActivityForResult(camera, PICK);
            return;
        }
        Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(COUNT, 1) > 1);
        Intent chooser = Intent.createChooser(album, null);
        if (camera != null) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data != null ? data.getClipData() : null;
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            int count = getIntent().getIntExtra(COUNT, 1);
            for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
                String path = copy(uri);
                if (path != null) paths.add(path);
            }
            // A camera shot returns no URI, so its file counts only when nothing was picked and
            // the file is not empty.
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) paths.add(cameraFile.getPath());
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            for (String path : paths) photos.add(new Photo(path));
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                    .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths)
                    .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
        }
        finish();
    }

    /** Copies a chosen image into the app's cache, so the caller gets a readable file path. */
    private String copy(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
