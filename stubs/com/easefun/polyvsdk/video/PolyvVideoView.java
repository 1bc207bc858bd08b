// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): plays a video on the device's MediaPlayer. A video
// id that is a URL or file path is played as it is; any other id is put into the pattern in the system property
// "doctor.polyv.url" (e.g. "http://127.0.0.1:8080/video/%s.mp4"). No advertisements, teasers, questions, subtitles
// or running text: the Polyv service that serves them cannot be had.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements SurfaceHolder.Callback {
    public static final String VIDEO_URL_PROPERTY = "doctor.polyv.url";

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5, ERROR = 6;
    private static final int NONE = 0, CLICK = 1, LEFT_UP = 2, LEFT_DOWN = 3, RIGHT_UP = 4, RIGHT_DOWN = 5,
            SWIPE_LEFT = 6, SWIPE_RIGHT = 7;
    /** Where each video was left, for setAutoContinue. */
    private static final Map<String, Integer> LAST_POSITIONS = new HashMap<>();

    private MediaPlayer player;
    private SurfaceHolder holder;
    private int state = IDLE;
    private String vid;
    private View bufferingIndicator;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private float downX, downY, lastX, lastY;
    private boolean vertical;
    private boolean moving;
    private int lastGesture = NONE;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaController(IPolyvMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
    }

    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
    }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenMarquee(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    /**
     * studentId is ignored here. In the Polyv SDK it names the viewer in the viewing data the SDK
     * reports.
     */
    public void setVidWithStudentId(String vid, int bitrate, boolean mustFromLocal, String studentId) {
        setVid(vid, bitrate, mustFromLocal);
    }

    /**
     * Loads the video and starts it once prepared. The bit rate is not chosen: each id has one source.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        Uri uri = sourceOf(vid);
        // With mustFromLocal, the Polyv SDK plays the copy of the video that its own downloader
        // saved. Here it only requires that the resolved source is a file path rather than a URL.
        if (uri == null || mustFromLocal && !"file".equals(uri.getScheme())) {
            state = ERROR;
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(uri == null ? PolyvPlayErrorReason.NO_SOURCE
                        : PolyvPlayErrorReason.NOT_LOCAL);
            }
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPlayerPrepared());
        player.setOnCompletionListener(mp -> onPlayerCompleted());
        player.setOnErrorListener((mp, what, extra) -> onPlayerError());
        player.setOnInfoListener((mp, what, extra) -> onPlayerInfo(what, extra));
        if (holder != null) {
            player.setDisplay(holder);
        }
        state = PREPARING;
        showBuffering(true);
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onPlayerError();
        }
    }

    private static Uri sourceOf(String vid) {
        if (vid == null || vid.isEmpty()) {
            return null;
        }
        String source = vid;
        if (!vid.contains("://") && !vid.startsWith("/")) {
            String pattern = System.getProperty(VIDEO_URL_PROPERTY);
            if (pattern == null || pattern.isEmpty()) {
                return null;
            }
            source = String.format(pattern, vid);
        }
        return source.startsWith("/") ? Uri.fromFile(new File(source)) : Uri.parse(source);
    }

    private void onPlayerPrepared() {
        state = PREPARED;
        showBuffering(false);
        Integer last = LAST_POSITIONS.get(vid);
        if (autoContinue && last != null) {
            player.seekTo(last);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        start();
    }

    private void onPlayerCompleted() {
        state = COMPLETED;
        LAST_POSITIONS.remove(vid);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    private boolean onPlayerError() {
        state = ERROR;
        showBuffering(false);
        if (onErrorListener != null) {
            onErrorListener.onError();
        }
        return true;
    }

    private boolean onPlayerInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showBuffering(true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            showBuffering(false);
        }
        return onInfoListener != null && onInfoListener.onInfo(what, extra);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void start() {
        if (!isInPlaybackState()) {
            return;
        }
        player.start();
        if (state != PLAYING) {
            state = PLAYING;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPlay();
            }
        }
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        player.pause();
        state = PAUSED;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void seekTo(int millis) {
        if (isInPlaybackState()) {
            player.seekTo(millis);
        }
    }

    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    public boolean isInPlaybackState() {
        return player != null && state >= PREPARED && state <= COMPLETED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    public boolean isExceptionCompleted() {
        return state == ERROR;
    }

    /**
     * Always "video": there is no audio-only mode here.
     */
    public String getPriorityMode() {
        return "video";
    }

    public void release() {
        if (player != null) {
            if (isInPlaybackState() && state != COMPLETED) {
                LAST_POSITIONS.put(vid, player.getCurrentPosition());
            }
            player.release();
            player = null;
        }
        state = IDLE;
        showBuffering(false);
    }

    public void destroy() {
        release();
    }

    /**
     * Pauses a playing video; true when it did.
     */
    public boolean onActivityStop() {
        if (state == PLAYING) {
            pause();
            return true;
        }
        return false;
    }

    public void onActivityResume() {
        if (state == PAUSED) {
            start();
        }
    }

    /**
     * Brightness of the activity's window, 0..100.
     */
    public int getBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        if (value < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
        }
        return Math.round(value * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Media volume, 0..100.
     */
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(0, Math.min(100, volume)) * max / 100f), 0);
    }

    public void clearGestureInfo() {
        moving = false;
        lastGesture = NONE;
    }

    /**
     * A tap reports a click. A drag reports a step each time it moves on by twice the touch slop, and its direction
     * once more with isEnd when the finger lifts: vertical drags on the left half are brightness, on the right half
     * volume, horizontal drags seek.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moving = false;
                lastGesture = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving) {
                    if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                        return true;
                    }
                    moving = true;
                    vertical = Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX);
                }
                float delta = vertical ? event.getY() - lastY : event.getX() - lastX;
                if (Math.abs(delta) >= 2 * slop) {
                    report(direction(delta), false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moving) {
                    report(CLICK, true);
                } else {
                    report(lastGesture != NONE ? lastGesture
                            : direction(vertical ? event.getY() - downY : event.getX() - downX), true);
                }
                moving = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearGestureInfo();
                return true;
            default:
                return true;
        }
    }

    private int direction(float delta) {
        if (!vertical) {
            return delta < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }
        boolean left = downX < getWidth() / 2f;
        if (delta < 0) {
            return left ? LEFT_UP : RIGHT_UP;
        }
        return left ? LEFT_DOWN : RIGHT_DOWN;
    }

    private void report(int gesture, boolean isEnd) {
        lastGesture = gesture;
        boolean isSeek = gesture == SWIPE_LEFT || gesture == SWIPE_RIGHT;
        switch (gesture) {
            case CLICK:
                if (onGestureClickListener != null) onGestureClickListener.callback(false, isEnd);
                break;
            case LEFT_UP:
                if (onGestureLeftUpListener != null) onGestureLeftUpListener.callback(false, isEnd);
                break;
            case LEFT_DOWN:
                if (onGestureLeftDownListener != null) onGestureLeftDownListener.callback(false, isEnd);
                break;
            case RIGHT_UP:
                if (onGestureRightUpListener != null) onGestureRightUpListener.callback(false, isEnd);
                break;
            case RIGHT_DOWN:
                if (onGestureRightDownListener != null) onGestureRightDownListener.callback(false, isEnd);
                break;
            case SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(isSeek, isEnd);
                break;
            case SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(isSeek, isEnd);
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
