// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when playback really pauses, plays or completes.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
