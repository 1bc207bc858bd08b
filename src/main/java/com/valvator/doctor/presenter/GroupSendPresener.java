/*
 * Sends one group message: the caller's body map is signed with a fresh timestamp and posted
 * through AppService. The untyped reply goes to multiPushMsg and any failure to the general error
 * callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class GroupSendPresener extends BasePresenter<GroupSendView> {
    public GroupSendPresener(GroupSendView View) {
        super(View);
    }
    /**
     * bodyMap is forwarded unchanged; its keys and values are not checked here.
     */
    public void multiPushMsg(Map<String, String> bodyMap) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().multiPushMsg(signStr, timestamp, bodyMap).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object object) {
                mView.multiPushMsg(object);
            }
        }));
    }
}
