// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): reports the status of loading a video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
