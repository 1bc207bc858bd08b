/*
 * Requests the package list through a signed AppService call, using a sign string built from a
 * fresh timestamp. It passes the page entity to ServiceView.packageList, or the error's display
 * message to the view's error callback. The subscription is kept in the inherited
 * subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ServicePresenter extends BasePresenter<ServiceView> {
    public ServicePresenter(ServiceView mView) {
        super(mView);
    }

    public void getPackageList() {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        // No paging or filter parameters are sent, only the sign string and the timestamp.
        subscriptionList.add(AppService.getInstance().packageList(s, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ServiceResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ServiceResp> result) {
                        mView.packageList(result);
                    }
                }));

    }

}
