/*
 * An image view that stays hidden until changeModeFitCover sees audio mode, then turns a full
 * circle every ten seconds, without end, while the video view plays. startAnimation resumes a
 * paused animator or starts a new one, and stopAnimation pauses it so the angle is kept. hide
 * cancels it and hides the view.
 */
package com.valvator.doctor.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Cover shown in audio mode, turning while the audio plays.
 */
public class PolyvPlayerAudioCoverView extends ImageView {
    private ObjectAnimator rotation;

    public PolyvPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Shown in "audio" mode, hidden in any other.
     */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if ("audio".equals(mode)) {
            setVisibility(VISIBLE);
            // Visible but still when the video is not playing; a later startAnimation sets it
            // turning.
            if (videoView.isPlaying()) {
                startAnimation();
            }
        } else {
            hide();
        }
    }

    public void startAnimation() {
        // Does nothing while hidden, so the cover turns only when shown.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The animator is created once and reused for every later start, pause and resume.
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(10000);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void stopAnimation() {
        if (rotation != null) {
            rotation.pause();
        }
    }

    public void hide() {
        if (rotation != null) {
            // Cancel stops at the current angle; the next start begins again from 0.
            rotation.cancel();
        }
        setVisibility(GONE);
    }
}
