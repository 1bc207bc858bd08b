/*
 * Callbacks for FriendPresenter: a page of followed users, the FocusStatusResp after a follow
 * change, and errorStatus for follow failures only.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.FriendResp;

public interface FriendView extends BaseView<FriendView> {
    void getFollowList(BBDPageListEntity<FriendResp> barListEntity);

    void follow(FocusStatusResp resp);

    void errorStatus(String msg);
}
