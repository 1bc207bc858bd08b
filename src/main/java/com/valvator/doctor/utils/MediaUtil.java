/*
 * Keeps one MediaPlayer and one listener for the whole app. Each play first tears down the
 * previous player. Every stop, including one after playback completes or an IOException during
 * setup, releases the player and then notifies and drops the listener.
 */
package com.valvator.doctor.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * One player for voice messages: a new play stops the one before.
 */
public class MediaUtil {

    public interface EventListener {
        void onStop();
    }

    private static final MediaUtil INSTANCE = new MediaUtil();
    private MediaPlayer player;
    private EventListener eventListener;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener listener) {
        // A new listener makes the old one hear that its playback ended, so only the newest item
        // shows as playing.
        if (eventListener != null && eventListener != listener) {
            eventListener.onStop();
        }
        this.eventListener = listener;
    }

    public void play(FileInputStream inputStream) {
        try {
            prepare();
            player.setDataSource(inputStream.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            stop();
        }
    }

    public void playUrl(String url) {
        try {
            prepare();
            player.setDataSource(url);
            // Playback starts only once the remote source finishes preparing asynchronously.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            stop();
        }
    }

    private void prepare() {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> stop());
    }

    public void stop() {
        if (player != null) {
            try {
                // stop throws in states such as idle or preparing, and release still follows it.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        if (eventListener != null) {
            eventListener.onStop();
            eventListener = null;
        }
    }
}
