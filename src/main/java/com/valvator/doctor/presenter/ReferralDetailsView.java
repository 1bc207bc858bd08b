/*
 * Callbacks for ReferralDetailsPresenter: getOrderDetail gets the typed detail, while the three
 * action callbacks receive the untyped service result.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ReferralDetailsResp;

public interface ReferralDetailsView extends BaseView<ReferralDetailsView> {
    void getOrderDetail(ReferralDetailsResp substitutionMessageResp);

    void phoneCall(Object object);

    void resumeStudies(Object object);

    void cancelOrder(Object object);
}
