/*
 * Fetches a page of live list entries using the caller's HashMap as the request parameters. It
 * passes the resulting BBDPageListEntity of LiveListResp to LiveView.liveList, or the failure's
 * display message to error, and adds the subscription to the inherited subscriptionList.
 */
package com.valvator.doctor.presenter.live;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class LivePresenter extends BasePresenter<LiveView> {
    public LivePresenter(LiveView view) {
        super(view);
    }

    /**
     * The map is forwarded as given, with no keys added or checked, so the caller supplies all
     * filters and paging values.
     */
    public void getLiveList(HashMap<String, Object> map) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getLiveList(sign, timestamp, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<LiveListResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<LiveListResp> entity) {
                        mView.liveList(entity);
                    }
                }));
    }
}
