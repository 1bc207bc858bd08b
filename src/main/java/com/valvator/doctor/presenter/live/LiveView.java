/*
 * Callback through which LivePresenter delivers a page of LiveListResp entries; LiveTimePresenter
 * is also constructed with it.
 */
package com.valvator.doctor.presenter.live;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.LiveListResp;

public interface LiveView extends BaseView<LiveView> {
    void liveList(BBDPageListEntity<LiveListResp> entity);
}
