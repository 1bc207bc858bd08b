// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a video cannot be played; true when handled.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
