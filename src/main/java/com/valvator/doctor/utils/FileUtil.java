package com.valvator.doctor.utils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.valvator.doctor.App;

/**
 * Files of the app's cache folder (chat images and voice) and downloaded series.
 */
public class FileUtil {

    public enum FileType {
        IMG, AUDIO, VIDEO, FILE
    }

    private static File cacheDir() {
        return App.getInstance().getCacheDir();
    }

    public static String getCacheFilePath(String fileName) {
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(cacheDir(), fileName).exists();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * A new empty file of the type in the cache folder.
     */
    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile(type.toString(), suffix(type), cacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The cache file of the type with that name.
     */
    public static File getTempFile(FileType type, String name) {
        return new File(cacheDir(), name);
    }

    private static String suffix(FileType type) {
        switch (type) {
            case IMG:
                return ".jpg";
            case AUDIO:
                return ".mp3";
            case VIDEO:
                return ".mp4";
            default:
                return ".tmp";
        }
    }

    /**
     * The local files of dir for the urls, in url order; a file is named after the last path
     * segment of its decoded url. Stops at the first url without a file, so a complete set has
     * one file per url.
     */
    public static List<File> getAllFiles(List<String> urls, String dir) {
        List<File> files = new ArrayList<>();
        for (String url : urls) {
            String decoded = url;
            try {
                decoded = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            String[] arr = decoded.split("/");
            File file = new File(dir, arr[arr.length - 1]);
            if (!file.exists() || file.length() == 0) {
                break;
            }
            files.add(file);
        }
        return files;
    }
}
