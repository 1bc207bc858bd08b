/*
 * Sends signed exam requests to AppService: an ask list, answer updates, a submit, a topic list
 * and a status check. Each method pairs a timestamp with its derived sign, stores the subscription
 * in subscriptionList and sends the result to the AskView callback for that request. Failures are
 * split: getExamList and saveData report through error, while the answer update, submit, topic
 * list and status requests each use their own error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class AskPresener extends BasePresenter<AskView> {

    public AskPresener(AskView mView) {
        super(mView);
    }

    public void getExamList(int pageNo, int pageSize, String examId) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The parameters arrive as pageNo then pageSize but are passed to getAskList as pageSize
        // then pageNo; both are ints, so reordering either list compiles silently.
        subscriptionList.add(AppService.getInstance().getAskList(sign, time, pageSize, pageNo, examId)
                .subscribe(new ApiSubscriber<AskResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AskResp respone) {
                        // The page is delivered only while mView is non-null.
                        if (mView != null) {
                            mView.getAskList(respone);
                        }
                    }
                }));
    }

    /**
     * updateExamAnswer and saveData call the same service method with the same kind of map; they
     * differ only in which view callbacks receive the failure and the response, so pick one by how
     * the screen should react.
     */
    public void updateExamAnswer(Map<String, String> options) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().updateExamAnswer(sign, time, options)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.errorUpdate(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object respone) {
                        mView.updateExamAnswer(respone);
                    }
                }));
    }

    public void saveData(Map<String, String> options) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().updateExamAnswer(sign, time, options)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object respone) {
                        mView.saveData(respone);
                    }
                }));
    }

    /**
     * examId and scheduleId are both Strings passed in this order, so swapping them would still
     * compile; submit failures go to errorSubmit.
     */
    public void submitExam(String examId, String scheduleId) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().submitExam(sign, time, examId, scheduleId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.errorSubmit(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object respone) {
                        mView.submitExam(respone);
                    }
                }));
    }

    /**
     * The topic list is requested by examPlanId alone, with no paging arguments.
     */
    public void getExamTopicList(String examPlanId) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().getExamTopicList(sign, time, examPlanId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExamTopicResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.errorExamTopicList(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExamTopicResp> respone) {
                        mView.getExamTopicList(respone);
                    }
                }));
    }

    public void getExamStatus(String examId, String scheduleId) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The last argument is the fixed value 1, so callers cannot change it; examId and
        // scheduleId go in the same order as in submitExam.
        subscriptionList.add(AppService.getInstance().getExamStatus(sign, time, examId, scheduleId, 1)
                .subscribe(new ApiSubscriber<ExamStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.errorExamStatus(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ExamStatusResp respone) {
                        mView.getExamStatus(respone);
                    }
                }));
    }
}
