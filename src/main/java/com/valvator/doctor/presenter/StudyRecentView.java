/*
 * Callbacks for StudyRecentPresenter: the recorded-lesson page, a live URL result, and errorLive,
 * which is used for live lookup failures only.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.StudyRecentResp;

public interface StudyRecentView extends BaseView<StudyRecentView> {

    void videoPlayList( BBDPageListEntity<StudyRecentResp> data);
    void getLiveUrl(LiveResp data);

    void errorLive(String msg);

}
