// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a control bar that a PolyvVideoView hands itself to.
package com.easefun.polyvsdk.video;

public interface IPolyvMediaController {
    void setMediaPlayer(PolyvVideoView videoView);
}
