/*
 * Reads and updates a doctor's schedule for a SchedulingView through the AppService singleton. It
 * fetches the schedule list, saves changes to it, and reads or sets the is-reservation-schedule
 * switch. Every method builds a fresh timestamp and a sign derived from it, subscribes to the
 * service call and keeps the subscription in the inherited subscriptionList. Failures go to the
 * view's error(String) with the exception's display message, and each success goes to the view
 * method of the same name. No state is held between calls, so a view that wants fresh data after
 * updateSchedul or setIsReservationSchedule has to request it again.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReservationScheduleResp;
import com.valvator.doctor.bean.SchedulingResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

/**
 * 排班
 */

public class SchedulPresenter extends BasePresenter<SchedulingView> {

    public SchedulPresenter(SchedulingView view) {
        super(view);
    }

    public void getScheduleList() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().getScheduleList(sign, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<SchedulingResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<SchedulingResp> bbdPageListEntity) {
                        mView.getScheduleList(bbdPageListEntity);
                    }
                }));
    }

    /**
     * The map is sent as built by the caller, the presenter does not validate its keys or values,
     * and the view gets back the raw result.
     */
    public void updateSchedul(Map<String, Object> map) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().updateSchedul(sign, timestamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.updateSchedul(object);
                    }
                }));
    }

    /**
     * The int flag is forwarded unchanged, and the presenter neither checks its range nor
     * remembers it, so within this presenter getIsReservationSchedule is the only way to read the
     * stored value back.
     */
    public void setIsReservationSchedule(int isReservationSchedule) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().setIsReservationSchedule(sign, timestamp, isReservationSchedule)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.setIsReservationSchedule(object);
                    }
                }));
    }

    public void getIsReservationSchedule() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().getIsReservationSchedule(sign, timestamp)
                .subscribe(new ApiSubscriber<ReservationScheduleResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReservationScheduleResp reservationParentResp) {
                        mView.getIsReservationSchedule(reservationParentResp);
                    }
                }));
    }
}
