// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when the player fails while playing; true when handled.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError();
}
