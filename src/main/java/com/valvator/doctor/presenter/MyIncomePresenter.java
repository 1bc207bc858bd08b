/*
 * Loads income figures for a month and income tags over the network, and passes each result or
 * error message to a MyIncomView. Each method reads a timestamp, signs it, starts the request and
 * adds its subscription to the inherited subscriptionList. On success the view gets incomeData or
 * incomeTag; on failure it gets error with the exception's display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MyIncomResp;
import com.valvator.doctor.chart.model.IncomeTagResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class MyIncomePresenter extends BasePresenter<MyIncomView> {


    public MyIncomePresenter(MyIncomView view) {
        super(view);
    }


    /**
     * month is sent as given, with no format or null check, and the reply reaches the view's
     * incomeData.
     */
    public void incomeData(String month) {
        long timeTemps = SignUtils.getTimeTemps();
        // The sign is built from the same timestamp that is sent with the request, so both must
        // come from one getTimeTemps call.
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().incomeData(signStr, timeTemps, month).subscribe(new ApiSubscriber<MyIncomResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(MyIncomResp myIncomResp) {
                mView.incomeData(myIncomResp);
            }
        }));
    }


    /**
     * Takes no arguments; only the signature and timestamp are sent, and the reply reaches the
     * view's incomeTag.
     */
    public void incomeTag() {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().incomeTag(signStr, timeTemps).subscribe(new ApiSubscriber<IncomeTagResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(IncomeTagResp incomeTagResp) {
                mView.incomeTag(incomeTagResp);
            }
        }));
    }
}
