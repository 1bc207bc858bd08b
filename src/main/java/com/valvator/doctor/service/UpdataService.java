/*
 * Runs on the IntentService worker thread, one intent at a time. It copies the HTTP response body
 * of the "downloadurl" extra into update.apk in Constant.DOWNLOAD_PATH, overwriting any earlier
 * file, and deletes that file when anything fails.
 */
package com.valvator.doctor.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.valvator.doctor.utils.Constant;

/**
 * Downloads a new app version from the "downloadurl" extra into the download folder.
 */
public class UpdataService extends IntentService {

    public UpdataService() {
        super("UpdataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra ends the job with nothing written.
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null) {
            return;
        }
        File dir = new File(Constant.DOWNLOAD_PATH);
        // The result is not checked; if the folder cannot be made, opening the output fails and
        // the catch below runs.
        dir.mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, "update.apk"))) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file, so a failed download leaves no update.apk behind.
            new File(dir, "update.apk").delete();
        }
    }
}
