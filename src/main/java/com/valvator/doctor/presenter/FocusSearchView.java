/*
 * Callbacks for FocusSearchPresenter: a page of FansResp entries, the follow result, and
 * errorStatus for follow failures, kept separate from the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FansResp;
import com.valvator.doctor.bean.FocusStatusResp;

public interface FocusSearchView extends BaseView<FocusSearchView> {

    void onsFollowList(BBDPageListEntity<FansResp> fansRespBBDPageListEntity);

    void follow(FocusStatusResp resp);

    void errorStatus(String msg);
}
