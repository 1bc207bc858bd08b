/*
 * Serves a screen that checks for a new version, loads the current user and reports a click, each
 * through its own signed AppService request. The three methods share only the inherited view and
 * subscription list. Each result lands on its own VersionView callback, and any failure goes to
 * the common error callback with its display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.UpdateResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class VersionPresenter extends BasePresenter<VersionView> {

    public VersionPresenter(VersionView view) {
        super(view);
    }

    /**
     * Sends only the timestamp and signature; the returned UpdateResp goes straight to the view,
     * which decides what to do with it.
     */
    public void getNewVersion() {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getNewVersion(signStr, timeTemp).subscribe(new ApiSubscriber<UpdateResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UpdateResp response) {
                mView.getNewVersion(response);
            }
        }));
    }

    public void getUserInfo() {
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

    /**
     * The response stays untyped as Object and is forwarded as is. A failure here reaches the same
     * error callback as the other two requests, so the callback alone does not tell the view which
     * request failed.
     */
    public void click() {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
        subscriptionList.add(AppService.getInstance().click(signStr, timeTemp).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mView.click(response);
            }
        }));
    }
}
