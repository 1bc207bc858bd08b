// Stand-in for the Polyv live SDK (com.easefun.polyv): the kind of a live channel.
package com.easefun.polyv.livescenes.config;

public enum PolyvLiveChannelType {
    /** A plain live stream. */
    ALONE,
    /** A live class with slides. */
    PPT
}
