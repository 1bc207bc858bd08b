// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a preloaded video starts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
