/*
 * Fetches the current user for a UserView. getUserInfo signs a request with a fresh timestamp and
 * calls the parameterless AppService getUserInfo. It passes either the UserResp or the error's
 * display message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class UserPresenter extends BasePresenter<UserView> {

    public UserPresenter(UserView view) {
        super(view);
    }

    public void getUserInfo() {
        // A fresh timestamp on each call gives every request its own signature.
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timeTemp).subscribe(new ApiSubscriber<UserResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UserResp response) {
                mView.getUserInfo(response);
            }
        }));
    }

}
