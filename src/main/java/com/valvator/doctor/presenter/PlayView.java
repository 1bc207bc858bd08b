/*
 * Callbacks for PlayPresenter, one per kind of reply, with errorCollect as a separate failure path
 * for collection requests.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.CourseDetailsResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.ScoreResp;

public interface PlayView extends BaseView<PlayView> {
    void videoCollection(Object resp);

    void errorCollect(String error);

    void balance(ScoreResp resp);

    void getVideoDetail(CourseDetailsResp resp);

    void follow(FocusStatusResp resp);

    void updateVideoPlay(Object resp);
}
