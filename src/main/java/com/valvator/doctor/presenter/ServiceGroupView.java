/*
 * Callbacks through which ServiceGroupPresenter delivers a page of chat service groups and the
 * information for a single group.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;

public interface ServiceGroupView extends BaseView<ServiceGroupView> {

    void serviceList(BBDPageListEntity<ChatServiceGroupResp> result);

    void getServiceGroupInfo(ChatServiceGroupInfoResp result);
}
