/*
 * Loads diagnosis plans, paged exam lists and a single exam detail from AppService and passes them
 * to a DiagnosisPlanView. Unlike the presenters built on NewAppService, it passes query values as
 * positional arguments instead of a parameter map, so argument order matters. Each request is
 * signed with a SignUtils timestamp and its derived string. The request is kept in
 * subscriptionList, and failures are reported through the view's error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class DiagnosisPlanPresenter extends BasePresenter<DiagnosisPlanView> {

    public DiagnosisPlanPresenter(DiagnosisPlanView view) {
        super(view);
    }

    /**
     * Asks for a page of diagnosis plans. page, childId and queryType go straight to the service,
     * and the whole DiagnosisPlanResp reaches diagnosisList.
     */
    public void diagnosisList(int page, int childId, int queryType) {

        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);

        // The page size is fixed at 15 and goes second, between page and childId. The exam list below
        // takes it last, so the positional order differs between the two calls.
        subscriptionList.add(AppService.getInstance().diagnosisList(key, mill, page, 15, childId,queryType)
                .subscribe(new ApiSubscriber<DiagnosisPlanResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DiagnosisPlanResp data) {
                        mView.diagnosisList(data);
                    }
                }));
    }


    /**
     * Fetches a page of exams for one service package and delivers the
     * BBDPageListEntity<ExamItemResp> to examListResp unchanged.
     */
    public void getExamListResp(int userServicePackageId, int pageNo) {

        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);

        // Arguments are userServicePackageId, pageNo, then the fixed page size of 15.
        subscriptionList.add(AppService.getInstance().getExamListResp(key, mill, userServicePackageId, pageNo, 15)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExamItemResp>>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExamItemResp> data) {
                        mView.examListResp(data);
                    }
                }));
    }


    //通过id获取检单
    public void getExamSubmitDetail(int id) {

        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);

        // A single id is passed and the ExamDetailResp goes to examDetail; there is no paging in
        // this request.
        subscriptionList.add(AppService.getInstance().getExamSubmitDetail(key, mill, id)
                .subscribe(new ApiSubscriber<ExamDetailResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ExamDetailResp data) {
                        mView.examDetail(data);
                    }
                }));
    }

}
