/*
 * Builds a bottom bar of play button, time text, seek bar and full-screen button over the
 * PolyvVideoView given to setMediaPlayer. show() makes the bar visible, starts a once-a-second
 * update that copies the video's position, duration and play state into the bar, and schedules
 * hide() after SHOW_TIME. Each tap and each finished drag calls show() again, so the five seconds
 * restart. Dragging the seek bar stops both timers and seeks on release. The full-screen button
 * turns the activity and resizes the layout given to initConfig, and disable() hides the bar for
 * good.
 */
package com.valvator.doctor.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.IPolyvMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valvator.doctor.utils.PolyvScreenUtils;

/**
 * Control bar of the video player: play/pause, position, seek bar and full screen. It shows for five seconds at a
 * time and follows the playback while shown.
 */
public class PolyvPlayerMediaController extends FrameLayout implements IPolyvMediaController {
    private static final int SHOW_TIME = 5000;

    private final LinearLayout bar;
    private final TextView playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private PolyvVideoView videoView;
    private RelativeLayout parentLayout;
    /**
     * Set only by disable() and never cleared; while it is true show() returns at once.
     */
    private boolean disabled;
    private final Runnable hideTask = this::hide;
    /**
     * Re-posts itself every 1000 ms, so it keeps running until show() or hide() removes it.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            update();
            postDelayed(this, 1000);
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        playButton = button(context, "▶");
        playButton.setOnClickListener(v -> {
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            show();
        });
        timeText = button(context, "00:00 / 00:00");
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Both timers stop during a drag: the bar must not hide mid-drag, and update()
                // would otherwise move the thumb back to the playing position.
                removeCallbacks(hideTask);
                removeCallbacks(updateTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    // Progress is in milliseconds, because setMax is given the duration in
                    // preparedView and update().
                    videoView.seekTo(seekBar.getProgress());
                }
                show();
            }
        });
        TextView fullButton = button(context, "⛶");
        fullButton.setOnClickListener(v -> {
            // With a non-Activity context this goes to changeToLandscape, which then does nothing.
            if (getContext() instanceof Activity && PolyvScreenUtils.isLandscape((Activity) getContext())) {
                changeToPortrait();
            } else {
                changeToLandscape();
            }
        });
        bar.addView(playButton);
        bar.addView(timeText);
        // Zero width with weight 1 gives the seek bar all the width the three text buttons leave.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.setVisibility(GONE);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // 8 dp turned into pixels, e.g. 24 px at density 3.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void setMediaPlayer(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * parentLayout is the layout holding the player; it is resized when the screen turns.
     */
    public void initConfig(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * No audio mode is played, so the cover is left to the screen.
     */
    public void setAudioCoverView(PolyvPlayerAudioCoverView coverView) {
    }

    public void changeToLandscape() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        PolyvScreenUtils.setLandscape((Activity) getContext());
        setParentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void changeToPortrait() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        PolyvScreenUtils.setPortrait((Activity) getContext());
        setParentHeight(PolyvScreenUtils.generateHeight16_9((Activity) getContext()));
    }

    private void setParentHeight(int height) {
        // Does nothing until initConfig has supplied a layout that already has layout params.
        if (parentLayout == null || parentLayout.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.height = height;
        parentLayout.setLayoutParams(params);
    }

    /**
     * Called once the video is prepared: the seek bar takes its length and the bar shows.
     */
    public void preparedView() {
        seekBar.setMax(videoView == null ? 0 : videoView.getDuration());
        show();
    }

    /**
     * This bar shows no seek tips of its own; the screens show theirs in PolyvPlayerProgressView.
     */
    public void hideTickTips() {
    }

    public boolean isShowing() {
        return bar.getVisibility() == VISIBLE;
    }

    public void show() {
        if (disabled) {
            return;
        }
        bar.setVisibility(VISIBLE);
        // Removing before posting keeps a single update chain running however often show() is
        // called; post runs the first update on the next loop pass instead of a second later.
        removeCallbacks(updateTask);
        post(updateTask);
        removeCallbacks(hideTask);
        postDelayed(hideTask, SHOW_TIME);
    }

    public void hide() {
        removeCallbacks(updateTask);
        removeCallbacks(hideTask);
        bar.setVisibility(GONE);
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * The bar hides and shows no more.
     */
    public void disable() {
        // Hides before setting the flag, so running timers are removed as well.
        hide();
        disabled = true;
    }

    private void update() {
        if (videoView == null) {
            return;
        }
        int duration = videoView.getDuration();
        int position = videoView.getCurrentPosition();
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        // For example 65000 ms of 185000 ms reads "01:05 / 03:05".
        timeText.setText(PolyvPlayerProgressView.formatTime(position) + " / " + PolyvPlayerProgressView.formatTime(duration));
        playButton.setText(videoView.isPlaying() ? "❚❚" : "▶");
    }
}
