/*
 * Callbacks for HealthPresenter, one per request. erroInfo is the separate failure path for the
 * child info load, isSendAsthmaMsg also carries the childId the check was made for, and phoneCall
 * receives its reply untyped.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;

public interface HealthView extends BaseView<HealthView> {

    void heathList(BBDPageListEntity<HeathResp> heathList);

    void getChildrenInfo(ChildrenResp childrenResp);

    void phoneCall(Object object);

    void childInformation(ChildInformationResp childInformationResp);

    void getQuestionRecord(PatientQuestionRecordResp patientQuestionRecordResp);

    void followList(PatientFollowResp followList);

    void isSendAsthmaMsg(SendStatusResp sendStatusResp,int childId);

    void sendAsthmaMsg(SendStatusResp sendStatusResp);

    /**
     * Only getChildrenInfo failures arrive here.
     */
    void erroInfo(String str);
}
