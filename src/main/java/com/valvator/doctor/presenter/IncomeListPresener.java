/*
 * Loads paged income records, paged unaudited applications and the detail items for one cashId,
 * passing each result to IncomeListView. Each method signs its request with a fresh SignUtils
 * timestamp, calls AppService and adds the subscription to the inherited subscriptionList. Every
 * failure goes to mView.error with the display message. The two paged lists always ask for 15
 * items per page, so callers supply only pageNo.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.IncomeResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class IncomeListPresener extends BasePresenter<IncomeListView>{
    public IncomeListPresener(IncomeListView view) {
        super(view);
    }

    /*
     * 收入列表
     * */
    public void incomeList(int pageNo, Integer type, String month, String correlationId){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // type is an Integer and month and correlationId are Strings, all passed as given, so a
        // null filter reaches AppService unchanged. The literal 15 is the page size and sits
        // between pageNo and the filters.
        subscriptionList.add(AppService.getInstance().incomeList(signStr,times,pageNo,15,
                type,month,correlationId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<IncomeResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<IncomeResp> data) {
                        mView.incomeList(data);
                    }
                }));
    }
    /*
     * 未审核列表
     * */
    public void unAuditList(int pageNo){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // Sends pageNo with the same fixed size of 15 as incomeList and no filters at all.
        subscriptionList.add(AppService.getInstance().unAuditList(signStr,times,pageNo,15)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ApplyIncomeResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ApplyIncomeResp> data) {
                        mView.unAuditList(data);
                    }
                }));
    }
    /*
     * 获取申请列表
     * */
    public void cashDetailInfo(int cashId){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // Only cashId is sent here, with no page size, unlike the two lists above.
        subscriptionList.add(AppService.getInstance().cashDetailInfo(signStr,times,cashId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<CashDetailItemResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<CashDetailItemResp> data) {
                        // The paged entity for the given cashId goes to the view as received.
                        mView.cashDetailInfo(data);
                    }
                }));
    }
}
