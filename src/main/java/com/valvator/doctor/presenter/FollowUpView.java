/*
 * Receives each page of FollowUpResp records loaded by FollowUpPresenter.followUpList; merging
 * pages is left to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FollowUpResp;

public interface FollowUpView extends BaseView<FollowUpView> {
    void followUpList(BBDPageListEntity<FollowUpResp> resp);
}
