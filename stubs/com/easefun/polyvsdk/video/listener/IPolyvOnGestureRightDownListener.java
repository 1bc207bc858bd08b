// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): a downward swipe on the right half; isEnd is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean isSeek, boolean isEnd);
}
