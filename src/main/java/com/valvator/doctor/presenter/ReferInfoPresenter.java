/*
 * Handles a referral screen. getChildService loads a page of diagnosis entries for a child and a
 * doctor, and appointmentZgx books a referral from a map the caller builds. Each call signs a
 * fresh timestamp, goes through AppService, and keeps its subscription in subscriptionList. It
 * reports the result to ReferralInfoView, or the failure message to error().
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChildDiagnosisResp;
import com.valvator.doctor.bean.ReferralStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class ReferInfoPresenter extends BasePresenter<ReferralInfoView> {

    public ReferInfoPresenter(ReferralInfoView mView) {
        super(mView);
    }

    /**
     * 查询转诊人信息
     */
    public void getChildService(int childId, String doctorId) {
        // childId is an int, so a missing child cannot be passed as null the way a boxed value
        // could.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        // The last argument is fixed to "zgxdiagnose", so callers choose only childId and doctorId.
        subscriptionList.add(AppService.getInstance().
                getChildService(signStr, currentTime, childId, doctorId, "zgxdiagnose")
                .subscribe(new ApiSubscriber<BBDPageListEntity<ChildDiagnosisResp>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ChildDiagnosisResp> object) {
                        // The whole page entity goes to the view, not only its list of entries.
                        mView.getChildService(object);
                    }
                }));
    }
    /**
     * 预约转诊
     */
    public void appointmentZgx(Map<String,Object> object) {
        // The booking map is Map<String, Object>, so its values need not be strings; it is
        // forwarded unchanged.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                appointmentZgx(signStr, currentTime, object)
                .subscribe(new ApiSubscriber<ReferralStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReferralStatusResp object) {
                        // The typed ReferralStatusResp is handed to the view as is.
                        mView.appointmentZgx(object);
                    }
                }));
    }
}
