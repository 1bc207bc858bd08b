/*
 * Submits a student record through a signed AppService request and reports the server's reply to
 * StudentAddView, or the error's display message to the view's error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class StudentAddPresenter extends BasePresenter<StudentAddView> {
    public StudentAddPresenter(StudentAddView mView) {
        super(mView);
    }

    /**
     * map is sent as given, so the caller supplies every field; the reply reaches the view
     * untyped, as Object.
     */
    public void studentSave(Map<String, Object> map) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().studentSave(s, timestamp,map).subscribe(new ApiSubscriber<Object>(){
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object result) {
                mView.studentSave(result);
            }
        }));
    }
}
