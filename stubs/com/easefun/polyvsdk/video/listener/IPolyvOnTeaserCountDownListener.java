// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a teaser's countdown ends.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserCountDownListener {
    void onEnd();
}
