/*
 * Loads one exam's details and joins an exam schedule through the AppService singleton. Each call
 * signs a fresh timestamp and adds its subscription to subscriptionList. Details go to
 * ExamPreView.detail, the join response to joinExam, and failures from either go to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExamInfoResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ExamPrePresenter extends BasePresenter<ExamPreView> {
    public ExamPrePresenter(ExamPreView mView) {
        super(mView);
    }

    /**
     * 查询考试详情
     *
     * @param examId
     */
    public void detail(String examId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // examId is sent as a string, and the details arrive at the view's detail method.
        subscriptionList.add(AppService.getInstance().detail(signStr, timestamp, examId)
                .subscribe(new ApiSubscriber<ExamInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ExamInfoResp resp) {
                        mView.detail(resp);
                    }
                })
        );
    }

    /**
     * 参加考试
     *
     * @param examId
     */
    public void joinExam(String examId, String scheduleId) {
        // Joining needs scheduleId as well as examId. Both strings are sent unchanged.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The untyped response is passed to the view's joinExam.
        subscriptionList.add(AppService.getInstance().joinExam(signStr, timestamp, examId, scheduleId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.joinExam(o);
                    }
                })
        );
    }

}
