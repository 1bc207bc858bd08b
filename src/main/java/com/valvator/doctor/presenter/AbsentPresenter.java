/*
 * Sends four signed AppService requests (records list, statistics detail, statistics and delete)
 * and hands each outcome to an AbsentView. Every method takes one timestamp, derives a sign string
 * from that same value, passes both with its arguments to the service, and stores the subscription
 * in the inherited subscriptionList. A failure reaches the view through error with the exception's
 * display message, and a success reaches the view callback named like the method. The methods
 * share no state, so they can be called in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.bean.SchoolWorkResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class AbsentPresenter extends BasePresenter<AbsentView> {

    public AbsentPresenter(AbsentView mView) {
        super(mView);
    }

    /**
     * statisticsId and type are forwarded as ints, and the paged response is passed whole to the
     * view without being unpacked.
     */
    public void recordsList(int statisticsId, int type) {
        // The sign is computed from this exact time value, so both must come from one getTimeTemps
        // call; a second call could return a different value and leave sign and time unpaired.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().recordsList(sign, time, statisticsId, type)
                .subscribe(new ApiSubscriber<BBDPageListEntity<SchoolAbsentResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<SchoolAbsentResp> resp) {
                        mView.recordsList(resp);
                    }
                }));
    }

    public void statisticsDetail(String statisticsDateStr, int type) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().statisticsDetail(sign, time, statisticsDateStr, type)
                .subscribe(new ApiSubscriber<SchoolWorkResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SchoolWorkResp resp) {
                        mView.statisticsDetail(resp);
                    }
                }));
    }

    /**
     * options is forwarded unchanged and the untyped response is handed on as an Object, so the
     * view must know its shape.
     */
    public void statistics(Map<String, String> options) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().statistics(sign, time, options)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.statistics(o);
                    }
                }));
    }

    /**
     * The view's delete callback receives the raw response, not the id, so the screen has to
     * remember which item it asked to remove if it needs that.
     */
    public void delete(int id) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().delete(sign, time, id)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.delete(o);
                    }
                }));
    }

}
