/*
 * Receives the ReferralResp that ReferralPresenter loads, while failures arrive through BaseView's
 * error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ReferralResp;

public interface ReferralView extends BaseView<ReferralView> {
    void orderListForSchool(ReferralResp schoolResp);
}
