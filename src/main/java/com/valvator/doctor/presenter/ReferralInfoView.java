/*
 * Callback contract for a referral screen: getChildService takes a page of ChildDiagnosisResp
 * entries and appointmentZgx a single ReferralStatusResp, while error reporting is inherited from
 * BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ChildDiagnosisResp;
import com.valvator.doctor.bean.ReferralStatusResp;

/**
 * 视图 - 转诊
 */

public interface ReferralInfoView extends BaseView<ReferralInfoView> {
    void getChildService(BBDPageListEntity<ChildDiagnosisResp> diagnosisRespBBDPageListEntity);
    void appointmentZgx(ReferralStatusResp referralStatusResps);
}
