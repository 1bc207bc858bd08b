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
     * Loads the drug types, sending only the signature and timestamp.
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
     * swap places on the way through. prescriptionTypeId is boxed and may be null. It and keyWord
     * are sent unchanged.
     */
    public void drugsList(int pageSize,int pageNo,String keyWord,Integer prescriptionTypeId){
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getDrugsList(signStr,timestamp, pageNo, pageSize, keyWord, prescriptionTypeId)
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
