/*
 * Changes a service's online status and loads the current service status list through signed
 * NewAppService requests. Each request is built from a fresh timestamp and kept in the inherited
 * subscriptionList. Replies go to the ServiceSettingView callbacks, and a failed status change may
 * also ask the view to show a dialog.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ServiceStatusResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class ServiceSettingPresenter extends BasePresenter<ServiceSettingView> {
    public ServiceSettingPresenter(ServiceSettingView mView) {
        super(mView);
    }

    public void setOnline(final String serviceCode, final int status) {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> map = new HashMap<>();
        // serviceCode and status are sent as given; status is also captured by the error handler
        // below.
        map.put("serviceCode", serviceCode);
        map.put("status", status);
        subscriptionList.add(NewAppService.getInstance().updateOnline(s, timestamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                        // The dialog is added only when the server error code is 100 and the
                        // requested status is 1. With status 1 and code 100 the view gets both the
                        // message and showDialog, while status 0 with code 100 gets only the
                        // message.
                        if (ex.getCode() == 100 && status == 1) {
                            mView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        mView.updateOnline(result);
                    }
                }));

    }

    public void getServiceList() {
        final long timestamp = SignUtils.getTimeTemps();
        String s = SignUtils.getSignStr(timestamp);
        subscriptionList.add(NewAppService.getInstance().getServiceList(s, timestamp)
                .subscribe(new ApiSubscriber<ServiceStatusResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ServiceStatusResp result) {
                        mView.getServiceList(result);
                    }
                }));

    }

}
