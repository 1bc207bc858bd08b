/*
 * Sends the caller's HashMap to NewAppService's statisticsLiveTime with a sign and timestamp,
 * keeping the subscription in subscriptionList. Both callbacks have empty bodies, so neither the
 * reply nor an error reaches the LiveView the presenter was built with.
 */
package com.valvator.doctor.presenter.live;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class LiveTimePresenter extends BasePresenter<LiveView> {
    public LiveTimePresenter(LiveView view) {
        super(view);
    }

    /**
     * The map is sent as given, with no keys added.
     */
    public void statisticsLiveTime(HashMap<String, Object> map) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().statisticsLiveTime(sign, timestamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                }));
    }
}
