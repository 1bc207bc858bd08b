/*
 * Loads a patient's follow-up record and asthma information, and checks or triggers an asthma
 * reminder message, all through NewAppService. Unlike the AppService presenters, each method packs
 * its arguments into a HashMap of named fields and sends it with a freshly signed timestamp. The
 * four requests are independent and keep no state. Each subscription joins the inherited
 * subscriptionList, every failure goes to the generic error callback, and each success goes to its
 * own FollowUpInfoView method. isSendAsthmaMsg and sendAsthmaMsg build the same parameters, so a
 * caller can query first and then send with the same remindType and objectId.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.bean.FollowUpInfoResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class FollowUpInfoPresenter extends BasePresenter<FollowUpInfoView> {
    public FollowUpInfoPresenter(FollowUpInfoView followUpInfoView) {
        super(followUpInfoView);
    }

    /**
     * The id stays a String, stored in the map under the key "id". The FollowUpInfoResp is passed
     * to getFollowUpInfo unchanged.
     */
    public void getFollowUpInfo(String id) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);

        // A new map is built per call, so no parameters carry over between requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        subscriptionList.add(NewAppService.getInstance().getPatientFollowUpInfo(sign, mTime, params)
                .subscribe(new ApiSubscriber<FollowUpInfoResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FollowUpInfoResp followUpInfoResp) {
                        mView.getFollowUpInfo(followUpInfoResp);
                    }

                }));

    }

    /**
     * childId is boxed to an Integer in the map. typeCode is fixed to "asthma", so this method
     * cannot fetch any other type.
     */
    public void getPatientAsthmaInfo(int childId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);

        HashMap<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        params.put("typeCode", "asthma");

        subscriptionList.add(NewAppService.getInstance().getPatientAsthmaInfo(sign, mTime, params)
                .subscribe(new ApiSubscriber<AsthmaInfoResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AsthmaInfoResp asthmaInfoResp) {
                        mView.getAsthmaInfo(asthmaInfoResp);
                    }

                }));
    }


    /**
     * sendType is always 1, here and in sendAsthmaMsg. The SendStatusResp goes to isSendAsthmaMsg.
     */
    public void isSendAsthmaMsg(int remindType, String objectId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);

        HashMap<String, Object> params = new HashMap<>();
        params.put("remindType", remindType);
        params.put("objectId", objectId);
        params.put("sendType", 1);

        subscriptionList.add(NewAppService.getInstance().isSendAsthmaMsg(sign, mTime, params)
                .subscribe(new ApiSubscriber<SendStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SendStatusResp asthmaInfoResp) {
                        mView.isSendAsthmaMsg(asthmaInfoResp);
                    }

                }));
    }

    /**
     * Builds exactly the same map as isSendAsthmaMsg but calls the sending endpoint. Nothing here
     * stops a repeat send, so any check before sending is up to the caller.
     */
    public void sendAsthmaMsg(int remindType, String objectId) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);

        HashMap<String, Object> params = new HashMap<>();
        params.put("remindType", remindType);
        params.put("objectId", objectId);
        params.put("sendType", 1);

        subscriptionList.add(NewAppService.getInstance().sendAsthmaMsg(sign, mTime, params)
                .subscribe(new ApiSubscriber<SendStatusResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SendStatusResp asthmaInfoResp) {
                        mView.sendAsthmaMsg(asthmaInfoResp);
                    }

                }));
    }
}
