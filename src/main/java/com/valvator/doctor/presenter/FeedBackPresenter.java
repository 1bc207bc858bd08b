/*
 * Submits feedback text with a map of extra string values through the AppService singleton, signed
 * with a fresh timestamp and its derived signature. The untyped response goes to
 * FeedBackView.addFeedback, and a failure sends the display message to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {


    public FeedBackPresenter(FeedBackView mView) {
        super(mView);
    }

    public void addFeedback(String content, Map<String, String> map) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // content and map are handed to addFeedback unchanged. Because the map is String to
        // String, the caller must convert any non-text value before calling.
        subscriptionList.add(AppService.getInstance().addFeedback(signStr, timestamp, content, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object updateDocResp) {
                        mView.addFeedback(updateDocResp);
                    }
                }));
    }

}
