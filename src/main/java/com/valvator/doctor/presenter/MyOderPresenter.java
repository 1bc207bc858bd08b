/*
 * Loads one page of orders for a month and hands the paged result to a MyOrderView. The request is
 * signed from a fresh timestamp, and its subscription joins the inherited subscriptionList.
 * Failures reach the view's error with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.OderResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class MyOderPresenter extends BasePresenter<MyOrderView> {
    public MyOderPresenter(MyOrderView view) {
        super(view);
    }

    /**
     * Page size is fixed at 15. pageNo and month go to the service unchecked.
     */
    public void orderList(int pageNo, String month) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // pageNo is passed before the fixed size 15, while the prescription list call passes them
        // the other way round, so the order must follow each service method's parameter list.
        subscriptionList.add(AppService.getInstance().orderList(signStr, timeTemps, pageNo, 15, month).subscribe(new ApiSubscriber<BBDPageListEntity<OderResp>>() {

            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<OderResp> resp) {
                mView.orderList(resp);

            }
        }));
    }
}
