package com.valvator.doctor.utils;

// Uploads go to the app's object storage bucket, a service that cannot be had here: this class
// stores each object under its key in a local folder (files/upload/<key>) and reports as the
// storage client would.

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.valvator.doctor.App;
import com.valvator.doctor.chart.event.ISoundCallBack;
import com.valvator.doctor.event.FeedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads an image, a chat image or a voice file under a key, off the main thread. Images report
 * with a FeedEvent (and fail() on the callback); chat images and voice report to the callback.
 */
public class UpLoadImg {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ISoundCallBack soundCallBack;

    public void setSoundCallBack(ISoundCallBack callBack) {
        this.soundCallBack = callBack;
    }

    public void asyncPutImage(final String key, final String localPath) {
        new Thread(() -> imageDone(store(key, localPath))).start();
    }

    public void asyncPutImage(final String key, final byte[] data) {
        new Thread(() -> imageDone(store(key, data))).start();
    }

    public void asyncPutImImg(final String key, final String localPath) {
        new Thread(() -> {
            final boolean ok = store(key, localPath);
            mainHandler.post(() -> {
                if (soundCallBack != null) {
                    if (ok) {
                        soundCallBack.imgSuccess();
                    } else {
                        soundCallBack.fail();
                    }
                }
            });
        }).start();
    }

    public void asyncPutSound(final String key, final String localPath) {
        new Thread(() -> {
            final boolean ok = store(key, localPath);
            mainHandler.post(() -> {
                if (soundCallBack != null) {
                    if (ok) {
                        soundCallBack.success();
                    } else {
                        soundCallBack.fail();
                    }
                }
            });
        }).start();
    }

    private void imageDone(final boolean ok) {
        mainHandler.post(() -> {
            if (!ok && soundCallBack != null) {
                soundCallBack.fail();
            }
            EventBus.getDefault().post(new FeedEvent(ok));
        });
    }

    private static File target(String key) {
        File file = new File(new File(App.getInstance().getFilesDir(), "upload"), key);
        file.getParentFile().mkdirs();
        return file;
    }

    private static boolean store(String key, String localPath) {
        if (key == null || localPath == null || !new File(localPath).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(localPath);
             OutputStream out = new FileOutputStream(target(key))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean store(String key, byte[] data) {
        if (key == null || data == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target(key))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
