package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * Presenter for the exam list and the status of one exam.
 */
public class ExamPresener extends BasePresenter<ExamView> {
    public ExamPresener(ExamView mView) {
        super(mView);
    }

    /**
     * Loads one page of exams of the given type. The page size is fixed at 15 and goes before
     * pageNum in the service call.
     */
    public void getExamList(int pageNum, int type) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getExamList(signStr, timestamp, 15, pageNum, type)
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
    public void getExamStatus(String paperId, String userId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // paperId and userId are sent as strings, and the last argument is always null here. The
        // status goes to getExamStatus.
        subscriptionList.add(AppService.getInstance().getExamStatus(signStr, timestamp, paperId, userId, null)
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
