/*
 * Loads an appointment page for a doctor, date and ap value, and sends schedule updates, both as
 * signed AppService requests whose results go to an AppointListView. Each method derives the sign
 * from the timestamp it sends, keeps the subscription in subscriptionList and routes failures to
 * the view's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AppointmentResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class AppointListPresenter extends BasePresenter<AppointListView> {

    public AppointListPresenter(AppointListView mView) {
        super(mView);
    }

    /**
     * Although named recordsList, this calls getAppointmentList on both the service and the view,
     * so trace it by those names; ap is passed through as an int.
     */
    public void recordsList(String doctorId, String date, int ap) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // doctorId and date are plain Strings forwarded as given, so their format is whatever
        // the service expects.
        subscriptionList.add(AppService.getInstance().getAppointmentList(sign, time, doctorId, date, ap)
                .subscribe(new ApiSubscriber<BBDPageListEntity<AppointmentResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<AppointmentResp> resp) {
                        mView.getAppointmentList(resp);
                    }
                }));
    }

    /**
     * options reaches updateSchedul unchanged, and the view gets the raw response object.
     */
    public void updateSchedul(Map<String, Object> options) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().updateSchedul(sign, time, options).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                mView.updateSchedul(o);
            }
        }));
    }
}
