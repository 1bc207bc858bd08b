// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a downward swipe on the left half; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean isSeek, boolean isEnd);
}
