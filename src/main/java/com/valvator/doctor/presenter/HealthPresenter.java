/*
 * Loads a patient's health data: check-up packages, child info, patient information, consultation
 * records and follow-ups. It also requests a phone call, checks whether an asthma assessment can
 * be started and sends it. Older endpoints go through AppService with positional arguments, newer
 * ones through NewAppService with a HashMap of named parameters. Both kinds sign with a fresh
 * timestamp and add the subscription to subscriptionList, and each result goes to its own
 * HealthView callback. Only getChildrenInfo reports failure through erroInfo; the rest use the
 * general error callback. isSendAsthmaMsg and sendAsthmaMsg send the same parameters, and the
 * check's callback also receives the childId, so the view knows which child the answer is for.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class HealthPresenter extends BasePresenter<HealthView> {
    public HealthPresenter(HealthView View) {
        super(View);
    }

    /**
     * 我的体检套餐列表
     */
    public void getPackageList(int childId, int pageSize, int pageNo) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // childId, pageSize and pageNo are sent in that order with no checks.
        subscriptionList.add(AppService.getInstance().heathList(signStr, timestamp, childId, pageSize, pageNo).subscribe(new ApiSubscriber<BBDPageListEntity<HeathResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<HeathResp> heathResp) {
                mView.heathList(heathResp);
            }
        }));
    }

    /**
     * A failed child info load goes to erroInfo rather than error, letting the view handle it
     * separately.
     */
    public void getChildrenInfo(int childId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getChildrenInfo(signStr, timestamp, childId).subscribe(new ApiSubscriber<ChildrenResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.erroInfo(ex.getDisplayMessage());
            }

            @Override
            public void onNext(ChildrenResp childrenResp) {
                mView.getChildrenInfo(childrenResp);
            }
        }));
    }


    public void phoneCall(int id) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The last two arguments of phoneCall are passed as null; only the id comes from the
        // caller.
        subscriptionList.add(AppService.getInstance().phoneCall(signStr, timestamp, id, null, null).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object object) {
                mView.phoneCall(object);
            }
        }));
    }

    /**
     * 患者信息
     */
    public void getChildInformation(int childId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        // The id goes under the key "id" in a map sent to NewAppService, not as a positional
        // argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", childId);
        subscriptionList.add(NewAppService.getInstance().getChildInformation(signStr, timestamp, params).subscribe(new ApiSubscriber<ChildInformationResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(ChildInformationResp childInformationResp) {
                mView.childInformation(childInformationResp);
            }
        }));
    }

    /**
     * 问诊记录
     */
    public void getQuestionRecordList(int childId, int pageNo, int status) {
        // pageNo and status are forwarded as given; nothing here checks that pageNo is positive.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        // The page size is fixed at 15.
        params.put("pageSize", 15);
        params.put("pageNo", pageNo);
        // status is sent along with the paging values, and the reply is a single
        // PatientQuestionRecordResp rather than a BBDPageListEntity.
        params.put("status", status);
        subscriptionList.add(NewAppService.getInstance().getQuestionRecordList(signStr, timestamp, params).subscribe(new ApiSubscriber<PatientQuestionRecordResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(PatientQuestionRecordResp patientQuestionRecordResp) {
                mView.getQuestionRecord(patientQuestionRecordResp);
            }
        }));
    }

    /**
     * 患者随访
     */
    public void getFollowList(int childId, int pageNo) {
        // Follow-ups are paged like the consultation records but without a status filter.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        // Same fixed page size of 15 as the consultation records; only pageNo varies between
        // calls.
        params.put("pageSize", 15);
        params.put("pageNo", pageNo);
        subscriptionList.add(NewAppService.getInstance().getPatientFollowList(signStr, timestamp, params).subscribe(new ApiSubscriber<PatientFollowResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(PatientFollowResp followResp) {
                mView.followList(followResp);
            }
        }));
    }

    /**
     * 判断是否可发起哮喘评估 (再次发起评估)
     */
    public void isSendAsthmaMsg(int remindType, int childId) {
        // remindType and childId are forwarded without checks; this request differs from
        // sendAsthmaMsg only in the NewAppService method it calls.
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("remindType", remindType);  //提醒类型
        params.put("objectId", childId); // 提醒对象的Id
        // 发送类型
        params.put("sendType", 1);
        subscriptionList.add(NewAppService.getInstance().isSendAsthmaMsg(signStr, timestamp, params).subscribe(new ApiSubscriber<SendStatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(SendStatusResp sendStatusResp) {
                // childId is captured by the anonymous subscriber and passed back with the result,
                // because SendStatusResp alone would not say which child the check was for.
                mView.isSendAsthmaMsg(sendStatusResp, childId);
            }
        }));
    }

    /**
     * 发送哮喘消息提醒(发起评估)
     */
    public void sendAsthmaMsg(int remindType, int childId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("remindType", remindType);  //提醒类型
        params.put("objectId", childId); // 提醒对象的Id
        // 发送类型
        params.put("sendType", 1);
        // The parameters match isSendAsthmaMsg.
        subscriptionList.add(NewAppService.getInstance().sendAsthmaMsg(signStr, timestamp, params).subscribe(new ApiSubscriber<SendStatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(SendStatusResp sendStatusResp) {
                // The send result goes to its own callback, without the childId that the check
                // passes back.
                mView.sendAsthmaMsg(sendStatusResp);
            }
        }));
    }
}
