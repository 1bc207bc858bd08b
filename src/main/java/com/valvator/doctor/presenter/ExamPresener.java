/*
 * Lists exams page by page and looks up one exam's status through the AppService singleton. Each
 * request signs a fresh timestamp and keeps its subscription in subscriptionList. Pages go to
 * ExamView.getExamList and status to getExamStatus, while either failure sends the display message
 * to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ExamPresener extends BasePresenter<ExamView> {
    public ExamPresener(ExamView mView) {
        super(mView);
    }

    /**
     * Loads one page of exams, filtered by isAll. The page size is fixed at 15 and goes before
     * pageNum in the service call.
     */
    public void getExamList(int pageNum, int isAll) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // Example: getExamList(2, 1) sends page size 15, page 2 and isAll 1 in that order.
        subscriptionList.add(AppService.getInstance().getExamList(signStr, timestamp, 15, pageNum, isAll)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExamResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExamResp> resp) {
                        mView.getExamList(resp);
                    }
                })
        );
    }

    /**
     * 查询考试状态
     */
    public void getExamStatus(String examId, String scheduleId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // examId and scheduleId are sent as strings, and the last argument is always null here. The
        // status goes to getExamStatus.
        subscriptionList.add(AppService.getInstance().getExamStatus(signStr, timestamp, examId, scheduleId, null)
                .subscribe(new ApiSubscriber<ExamStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ExamStatusResp resp) {
                        mView.getExamStatus(resp);
                    }
                })
        );
    }

}
