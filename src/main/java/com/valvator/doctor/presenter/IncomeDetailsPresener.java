/*
 * Fetches two kinds of income detail for one correlationId, a single detail record and a paged
 * extra-time list, and hands each to IncomeDetailsView. Both methods build a timestamp and a sign
 * from it with SignUtils, call AppService with that pair first, and add the subscription to the
 * inherited subscriptionList. Failures in either request go to mView.error with the display
 * message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class IncomeDetailsPresener extends BasePresenter<IncomeDetailsView>{

    public IncomeDetailsPresener(IncomeDetailsView view) {
        super(view);
    }
    /*
    * 收入明细
    * */
    public void incomeDetail(String correlationId ,int businessType){
        // times is read once and used for both the sign and the request, so the two always match.
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // Only the correlationId and businessType are sent; no page size is passed from here. The response is one
        // IncomeDetailsResp, not a paged list.
        subscriptionList.add(AppService.getInstance().incomeDetail(signStr,times,correlationId,businessType)
                .subscribe(new ApiSubscriber<IncomeDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(IncomeDetailsResp data) {
                        // The single IncomeDetailsResp goes straight to the view with no checks on
                        // its content.
                        mView.incomeDetail(data);
                    }
                }));
    }

    /*
     * 加时收入明细
     * */
    public void incomeDetailInaddition(String correlationId,String id,int businessType){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The extra-time income query takes correlationId and id plus businessType, and its result
        // arrives as a paged list.
        subscriptionList.add(AppService.getInstance().incomeDetailInaddition(signStr,times,correlationId,id,businessType)
                .subscribe(new ApiSubscriber<BBDPageListEntity<IncomeImResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<IncomeImResp> data) {
                        // The paged entity is passed whole to the view, and reading its pages is
                        // left to the view's incomeDetailInaddition.
                        mView.incomeDetailInaddition(data);
                    }
                }));
    }
}
