// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): an upward swipe on the left half; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean isSeek, boolean isEnd);
}
