// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a video is ready to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
