/*
 * Loads and saves the consultation time settings for a SchedulingSettingView through the
 * NewAppService singleton. Both methods sign the request with a fresh timestamp and a sign derived
 * from it, and keep the subscription in the inherited subscriptionList. Failures go to the view's
 * error(String) with the exception's display message. getConsultTime delivers a page of
 * SchedulingSettingResp entries, and saveConsultTime sends back a list of the same type, so the
 * view can edit the loaded entries and save them.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.SchedulingSettingResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.List;

public class SchedulingSettingPresener extends BasePresenter<SchedulingSettingView> {

    public SchedulingSettingPresener(SchedulingSettingView view) {
        super(view);
    }

    public void getConsultTime() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(NewAppService.getInstance().getConsultTime(sign, timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<SchedulingSettingResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<SchedulingSettingResp> bbdPageListEntity) {
                        mView.getConsultTime(bbdPageListEntity);
                    }
                }));
    }

    /**
     * The whole list is sent in one call, and the presenter neither compares it with what was
     * loaded nor checks it for being empty.
     */
    public void saveConsultTime(List<SchedulingSettingResp> list) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(NewAppService.getInstance().saveConsultTime(sign, timestamp, list)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.saveConsultTime(object);
                    }
                }));
    }

}
