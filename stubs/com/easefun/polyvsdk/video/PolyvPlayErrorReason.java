// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): why a video cannot be played.
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** The video id names no playable source (see PolyvVideoView). */
    public static final int NO_SOURCE = 1;
    /** The video had to be played from a local file and its source is not one. */
    public static final int NOT_LOCAL = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
