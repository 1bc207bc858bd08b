package com.valvator.doctor.presenter.live;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.bean.LivePowerResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.OrderBean;

public interface LiveDetailView extends BaseView<LiveDetailView> {
    void liveInfo(LiveInfoResp resp);

    /**
     * isPlay is the flag given to buyLive, returned unchanged with the order.
     */
    void buyLive(OrderBean resp, boolean isPlay);

    void liveUrl(LiveUrlResp resp);

    void errorUrl(String message);

    void haveLivePower(LivePowerResp resp);
}
