// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a video has played to its end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
