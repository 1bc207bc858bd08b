/*
 * Fetches calendar data for a SchoolView from the AppService singleton: a per-month list of
 * strings and the statistics for a single day. Both methods pair a fresh timestamp with a sign
 * derived from it, keep the subscription in the inherited subscriptionList, and report failures
 * through the view's error(String). The two requests are independent, so a view may load a month
 * and a day in either order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.SchoolDayResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 上课
 */

public class SchoolPresenter extends BasePresenter<SchoolView> {

    public SchoolPresenter(SchoolView view) {
        super(view);
    }

    /**
     * monthStr is passed through without being parsed, so the caller must supply whatever format
     * the service expects.
     */
    public void getMonthData(String monthStr) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().getMonthData(sign, timestamp, monthStr)
                .subscribe(new ApiSubscriber<BBDPageListEntity<String>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<String> stringBBDPageListEntity) {
                        mView.getMonthData(stringBBDPageListEntity);
                    }
                }));
    }

    public void dayStatistics(String today) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().dayStatistics(sign, timestamp, today)
                .subscribe(new ApiSubscriber<SchoolDayResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SchoolDayResp dayResp) {
                        mView.dayStatistics(dayResp);
                    }
                }));
    }

}
