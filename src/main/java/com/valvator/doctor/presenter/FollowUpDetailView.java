/*
 * Receives the single FollowUpResp loaded by FollowUpDetailPresenter.recordsList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.FollowUpResp;

public interface FollowUpDetailView extends BaseView<FollowUpDetailView> {
    void followUpDetail(FollowUpResp resp);
}
