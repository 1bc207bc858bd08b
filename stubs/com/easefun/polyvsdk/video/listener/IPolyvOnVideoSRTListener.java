// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): gives the subtitle line to show now (null: none).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

public interface IPolyvOnVideoSRTListener {
    void onVideoSRT(PolyvSRTItemVO item);
}
