/*
 * Fetches the app's share information through a signed AppService request built from a fresh
 * timestamp and its sign string. It hands the ShareResp to ShareView, or the error's display
 * message to the view's error callback. The subscription is kept in the inherited
 * subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ShareResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class SharePresenter extends BasePresenter<ShareView> {
    public SharePresenter(ShareView mView) {
        super(mView);
    }

    public void shareappinfo() {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().shareappinfo(s, timestamp).subscribe(new ApiSubscriber<ShareResp>(){
            @Override
            protected void onResultError(ApiException ex) {
            mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(ShareResp shareResp) {
                mView.shareappinfo(shareResp);
            }
        }));
    }
}
