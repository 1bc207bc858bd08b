// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when an advertisement is shown or clicked.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);

    void onClick(PolyvADMatterVO adMatter);
}
