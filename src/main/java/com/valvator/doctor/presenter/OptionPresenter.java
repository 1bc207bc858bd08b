/*
 * Loads a suggestion list for an OptionView. One timestamp is read and signed, the request is
 * sent, and the subscription is kept in the inherited subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.OptionResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class OptionPresenter extends BasePresenter<OptionView> {

    public OptionPresenter(OptionView view) {
        super(view);
    }

    public void getSuggestList() {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // An OptionResp goes to getSuggestList; a failure goes to error with only the display
        // message.
        subscriptionList.add(AppService.getInstance().getSuggestList(signStr, timeTemps).subscribe(new ApiSubscriber<OptionResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(OptionResp optionResp) {
                mView.getSuggestList(optionResp);
            }
        }));
    }
}
