// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a rightward swipe; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean isSeek, boolean isEnd);
}
