/*
 * Loads one page of consultations through a signed AppService request and passes the page entity
 * to a ConsulView, with failures going to mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ConsulResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ConsulPresenter extends BasePresenter<ConsulView> {

    public ConsulPresenter(ConsulView mView) {
        super(mView);
    }

    /**
     * pageSize, pageNo and queryTime are sent as given. queryTime is a primitive long, so it can
     * never be null.
     */
    public void getConsulList(String pageSize,String pageNo,long queryTime){
        // The sign depends only on this timestamp, not on the paging arguments or queryTime.
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Unlike the int paging in the asthma presenters, pageSize and pageNo are strings here and
        // are forwarded without parsing or checks, in pageSize-then-pageNo order.
        subscriptionList.add(AppService.getInstance().getConsulList(sign,timestamp,pageSize,pageNo,queryTime)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ConsulResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ConsulResp> consulResp) {
                        mView.getConsulList(consulResp);
                    }
                }));
    }
}
