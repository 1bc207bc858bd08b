/*
 * Saves a bank account and fetches bank names through signed AppService requests, passing the
 * results to a BankAddView. Each call derives a sign from a fresh timestamp, registers its
 * subscription in subscriptionList, and reports failures through mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class BankAddPresenter extends BasePresenter<BankAddView> {


    public BankAddPresenter(BankAddView mView) {
        super(mView);
    }


    /**
     * The params map goes to the service as given; the caller chooses its keys and values, and
     * nothing is checked or added here.
     */
    public void saveBank(Map<String, String> params){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().saveBank(sign,timestamp,params)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object resp) {
                        // The save response is untyped, so the view receives whatever object the
                        // service emits.
                        mView.saveBank(resp);
                    }
                }));
    }

    public void getBankNameList() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Bank names come back as a page entity of plain strings.
        subscriptionList.add(AppService.getInstance().getBankNameList(sign,timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<String>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<String> resp) {
                        mView.getBankNameList(resp);
                    }
                }));
    }
}
