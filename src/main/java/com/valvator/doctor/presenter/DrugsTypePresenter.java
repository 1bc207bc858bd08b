/*
 * Loads drug categories and pages of drugs through the AppService singleton. Each call signs a
 * fresh timestamp and keeps its subscription in subscriptionList. Results go to
 * DrugsTypeView.drugsTypeList or drugsList, and failures go to error. The two requests are
 * independent: nothing here feeds the categories into the list call, so a caller that filters by
 * category supplies categoryId itself.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.DrugsTypes;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class DrugsTypePresenter extends BasePresenter<DrugsTypeView> {
    public DrugsTypePresenter(DrugsTypeView mView) {
        super(mView);
    }

    /**
     * Takes no arguments, and the whole category set comes back as one DrugsTypes object.
     */
    public void drugsTypeList(){
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getDrugsTypeList(signStr,timestamp)
                .subscribe(new ApiSubscriber<DrugsTypes>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DrugsTypes resp) {
                        mView.drugsTypeList(resp);
                    }
                })
        );
    }


    /**
     * Callers give pageSize before pageNo, but the service call takes pageNo first, so the two
     * swap places on the way through. categoryId is boxed and may be null. It and orderId
     * are sent unchanged.
     */
    public void drugsList(int pageSize,int pageNo,String orderId,Integer categoryId){
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // Example: drugsList(20, 3, null, 7) reaches getDrugsList as pageNo 3, pageSize 20,
        // orderId null and categoryId 7.
        subscriptionList.add(AppService.getInstance().getDrugsList(signStr,timestamp, pageNo, pageSize, orderId, categoryId)
                .subscribe(new ApiSubscriber<AccListResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AccListResp resp) {
                        mView.drugsList(resp);
                    }
                })
        );
    }
}
