// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): passes on the player's info events; true when handled.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
