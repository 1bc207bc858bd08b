/*
 * Fetches message types for a MyMsgView. It signs the request with a freshly read timestamp and
 * adds the subscription to the inherited subscriptionList. A MyMessageResp goes to the view's
 * getMsgType, and a failure goes to error with the display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.MyMessageResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class MyMsgPresenter extends BasePresenter<MyMsgView> {

    public MyMsgPresenter(MyMsgView view) {
        super(view);
    }


    public void getMsgType() {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // Nothing but the signature and its timestamp is sent with this request.
        subscriptionList.add(AppService.getInstance().getMsgType(signStr, timeTemps).subscribe(new ApiSubscriber<MyMessageResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(MyMessageResp myMessageResp) {
                mView.getMsgType(myMessageResp);
            }
        }));

    }

}
