// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when an in-video question comes up.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

public interface IPolyvOnQuestionOutListener2 {
    void onOut(PolyvQuestionVO question);
}
