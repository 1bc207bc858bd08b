// Stand-in for the Polyv live scene module (com.easefun.polyv): which channels the live class screen can show.
package com.easefun.polyv.livecommon.module.config;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PLVLiveScene {
    /**
     * The live class screen here shows any known channel type.
     */
    public static boolean isCloudClassSceneSupportType(PolyvLiveChannelType type) {
        return type != null;
    }
}
