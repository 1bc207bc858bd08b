/*
 * Runs the signed requests behind a live detail screen, calling the getLiveInfo, getPayOrder,
 * getLiveUrl and haveLivePower endpoints of NewAppService and delivering each reply to its own
 * LiveDetailView callback. Each method builds a HashMap of request fields, takes one timestamp for
 * both the sign and the call, and adds the subscription to the inherited subscriptionList. The
 * methods declare no shared state, so they can be called in any order; only the URL request
 * reports failures through a dedicated callback.
 */
package com.valvator.doctor.presenter.live;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.bean.LivePowerResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class LiveDetailPresenter extends BasePresenter<LiveDetailView> {
    public LiveDetailPresenter(LiveDetailView view) {
        super(view);
    }

    public void getLiveInfo(int id) {
        // The id is sent under the key id, the same key that getLiveUrl and haveLivePower use.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getLiveInfo(sign, timestamp, map)
                .subscribe(new ApiSubscriber<LiveInfoResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LiveInfoResp resp) {
                        mView.liveInfo(resp);
                    }
                }));
    }

    /**
     * isPlay is never sent to the server; the subscriber captures it and hands it back with the
     * OrderBean, so the view receives the same flag it passed in.
     */
    public void buyLive(int liveId, final boolean isPlay) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        // serviceCode is the fixed string buylive on every call, and the live is identified under
        // the key liveId rather than id as in the other requests here.
        map.put("serviceCode", "buylive");

        subscriptionList.add(NewAppService.getInstance().getPayOrder(sign, timestamp, map)
                .subscribe(new ApiSubscriber<OrderBean>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(OrderBean resp) {
                        mView.buyLive(resp, isPlay);
                    }
                }));
    }

    public void getLiveUrl(int id) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscriptionList.add(NewAppService.getInstance().getLiveUrl(sign, timestamp, map)
                .subscribe(new ApiSubscriber<LiveUrlResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Failures of the URL fetch go to errorUrl rather than error, so the view
                        // can handle them apart from other failures.
                        mView.errorUrl(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LiveUrlResp resp) {
                        mView.liveUrl(resp);
                    }
                }));
    }

    public void haveLivePower(int id) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Same request shape as getLiveUrl, with only the id key sent; the LivePowerResp goes to
        // haveLivePower.
        subscriptionList.add(NewAppService.getInstance().haveLivePower(sign, timestamp, map)
                .subscribe(new ApiSubscriber<LivePowerResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LivePowerResp resp) {
                        mView.haveLivePower(resp);
                    }
                }));
    }
}
