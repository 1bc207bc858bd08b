/*
 * Loads one study schedule and checks exam results for a StudyPlanView. Both methods sign the
 * request with a fresh SignUtils value, call AppService, and keep the subscription in the
 * inherited subscriptionList. They then report either the parsed response to a view callback or
 * the exception's display message to mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.StudyPlanResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class StudyPlanPresenter extends BasePresenter<StudyPlanView> {

    public StudyPlanPresenter( StudyPlanView mView) {
        super(mView);
    }

    /**
     * The service call is scheduleInfo, although the method and its view callback are named
     * scheduleList; scheduleId goes through unchanged.
     */
    public void scheduleList(String scheduleId) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().scheduleInfo(sign, temps,scheduleId)
                .subscribe(new ApiSubscriber<StudyPlanResp>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(StudyPlanResp data) { mView.scheduleList(data); }
                }));
    }

    /*********检查考试_结果***************/
    public void getExamStatus(String examId,String scheduleId) {

        // Makes the same request as StudyHomePresenter.getExamStatus, with the fifth service
        // argument sent as null; the result goes to this view's getExamStatus.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance().
                getExamStatus(sign, temps,examId,scheduleId,null)
                .subscribe(new ApiSubscriber<ExamStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(ExamStatusResp data) {
                        mView.getExamStatus(data);
                    }
                }));
    }
}
