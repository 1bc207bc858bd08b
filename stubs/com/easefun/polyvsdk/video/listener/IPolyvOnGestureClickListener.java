// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a tap on the video; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean isSeek, boolean isEnd);
}
