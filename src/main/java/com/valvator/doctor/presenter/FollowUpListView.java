/*
 * Receives the paged FollowUpMessageResp list that FollowUpListPresenter loads for one
 * shopOrderId.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FollowUpMessageResp;

public interface FollowUpListView extends BaseView<FollowUpListView> {
    void smsfollowList(BBDPageListEntity<FollowUpMessageResp> msgResp);
}
