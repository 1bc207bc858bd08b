package com.valvator.doctor.chart.event;

import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * The IM refresh listener: tells its observers that the session's conversations are ready anew
 * (after each login), with no payload.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static final RefreshEvent INSTANCE = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
