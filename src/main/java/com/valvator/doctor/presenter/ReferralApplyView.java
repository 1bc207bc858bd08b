/*
 * Callback contract for ReferralApplyPresenter: applyList receives a page of applications and
 * applyInfo one batch's detail, while error reporting comes from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.bean.ReferralApplyResp;

public interface ReferralApplyView extends BaseView<ReferralApplyView> {
    void applyList(BBDPageListEntity<ReferralApplyResp> bbdPageListEntity);
    void applyInfo(ReferralApplyInfo refferalApplyInfo);
}
