/*
 * Loads a patient's history as a paged list and fetches the detail of one entry. Each request
 * signs with a fresh timestamp, adds its subscription to subscriptionList, and hands the typed
 * reply to the HistoryView callback; both failures go to the general error callback. The two calls
 * are independent: the detail is looked up by recipeId and orderId, not by the patient id the list
 * uses.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.HistoryListBean;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class HistoryPresenter extends BasePresenter<HistoryView> {
    public HistoryPresenter(HistoryView View) {
        super(View);
    }

    /**
     * Unlike the group-message history, the page size here is chosen by the caller.
     */
    public void getHistoryList(int page, int pageSize, String mmtPatientId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // page, pageSize and mmtPatientId are forwarded in that order with no checks. mmtPatientId stays a
        // string as given.
        subscriptionList.add(AppService.getInstance().getHistoryList(signStr, timestamp, page, pageSize, mmtPatientId).subscribe(new ApiSubscriber<HistoryListBean>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(HistoryListBean historyListBean) {
                mView.historyList(historyListBean);
            }
        }));
    }

    public void getHistoryDetail(String recipeId, String orderId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // recipeId and orderId are passed through as strings unchanged. Errors share the general
        // error callback.
        subscriptionList.add(AppService.getInstance().getHistoryDetail(signStr, timestamp, recipeId, orderId).subscribe(new ApiSubscriber<HistoryDetailResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(HistoryDetailResp historyDetailResp) {
                mView.historyDetail(historyDetailResp);
            }
        }));
    }
}
