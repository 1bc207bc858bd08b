/*
 * Loads a count summary through a signed AppService request and passes it to a CountView. It takes
 * no arguments; each call derives a sign from a fresh timestamp, adds the subscription to
 * subscriptionList, and sends failures to mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CountResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class CountPresener extends BasePresenter<CountView> {
    public CountPresener(CountView mView) {
        super(mView);
    }

    public void countDetail(){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // Nothing is cached, so every call issues a new request, even while an earlier one is
        // still pending.
        subscriptionList.add(AppService.getInstance().countDetail(sign,timestamp)
                .subscribe(new ApiSubscriber<CountResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CountResp countEntity) {
                        mView.countDetail(countEntity);
                    }
                }));
    }
}
