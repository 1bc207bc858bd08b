/*
 * Requests the detail of one order and delivers it to a MyOrderDetailsView as a paged list of
 * IncomeImResp. The presenter method is named incomeDetail but calls the service's orderDetail and
 * the view's orderDetail. The timestamp is read once and signed, and the subscription is added to
 * the inherited subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class MyOrderDetailsPresener extends BasePresenter<MyOrderDetailsView> {
    public MyOrderDetailsPresener(MyOrderDetailsView view) {
        super(view);
    }

    /**
     * Fetches order detail as a paged list of IncomeImResp. orderId and serviceCode go to the
     * service unchanged, with no null check.
     */
    public void incomeDetail(String orderId,String serviceCode) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // timeTemps is the value the sign was built from, so the two are sent together.
        subscriptionList.add(AppService.getInstance().orderDetail(signStr, timeTemps, orderId,serviceCode).subscribe(new ApiSubscriber<BBDPageListEntity<IncomeImResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                // Errors never reach orderDetail; the view gets only the display message through
                // error.
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<IncomeImResp> incomeImResp) {
                mView.orderDetail(incomeImResp);
            }
        }));
    }

}
