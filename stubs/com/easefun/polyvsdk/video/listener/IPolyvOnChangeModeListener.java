// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when the player switches between video and audio mode.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String mode);
}
