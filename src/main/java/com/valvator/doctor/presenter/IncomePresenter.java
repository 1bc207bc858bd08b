/*
 * Requests one signed income result for a month and type, gives the IncomResp to IncomeView, and
 * sends failures to its error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.IncomResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class IncomePresenter extends BasePresenter<IncomeView> {
    public IncomePresenter(IncomeView view) {
        super(view);
    }

    /**
     * month is a String here, and the result is a single IncomResp
     * rather than a paged entity.
     */
    public void getIncomeList(String pageSize,String pageNo,String month,int type){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // pageSize comes before pageNo both in the parameters and in this call, and both are
        // Strings, so swapping them at a call site still compiles. type is the only int argument.
        subscriptionList.add(AppService.getInstance().getIncomeList(signStr,times,pageSize,pageNo,month,type)
                .subscribe(new ApiSubscriber<IncomResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(IncomResp data) {
                        mView.getIncomeList(data);
                    }
                }));
    }
}
