/*
 * Computes the download folder path once, when the class is first loaded.
 */
package com.valvator.doctor.utils;

import java.io.File;

import com.valvator.doctor.App;

public class Constant {
    /**
     * Folder for downloaded files (pdf, stl, ct series).
     */
    public static final String DOWNLOAD_PATH = downloadPath();

    private static String downloadPath() {
        File dir = App.getInstance().getExternalFilesDir(null);
        // External storage can be unavailable, and then getExternalFilesDir returns null, so
        // downloads go under internal files instead.
        if (dir == null) {
            dir = App.getInstance().getFilesDir();
        }
        return new File(dir, "download").getAbsolutePath();
    }
}
