// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a leftward swipe; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean isSeek, boolean isEnd);
}
