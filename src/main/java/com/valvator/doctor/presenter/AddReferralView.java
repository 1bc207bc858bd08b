/*
 * Callbacks for AddReferralPresenter: the hospital page, the department category page and a bare
 * success signal for a submitted order; failures go through the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.HospitalCateResp;
import com.valvator.doctor.bean.HospitalItemResp;

public interface AddReferralView extends BaseView<AddReferralView> {
    void getReferralHospital(BBDPageListEntity<HospitalItemResp> respone);

    void getHospitalDept(BBDPageListEntity<HospitalCateResp> respone);

    void commitApplyOrder();
}
