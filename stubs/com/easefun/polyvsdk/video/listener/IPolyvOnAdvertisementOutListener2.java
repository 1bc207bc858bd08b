// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when an advertisement comes up.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(PolyvADMatterVO adMatter);
}
