/*
 * Callbacks through which StudyHomePresenter hands each server response back to its screen, one
 * per request, plus errorUrl for failures of the int live URL lookup; all other failures use the
 * error method inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.StudyHomeResp;

public interface StudyHomeView extends BaseView<StudyHomeView> {

    void studyIndex(StudyHomeResp data);
    void getExamStatus(ExamStatusResp data);
    void getLiveUrl(LiveResp data);

    void getMyClassList(MyClassResp data);

    void getExamList(BBDPageListEntity<ExamBean> data);

    void courseInfo(CourseInfo data);
    void liveList(BBDPageListEntity<LiveListResp> data);
    void liveUrl( LiveUrlResp data,int liveId);
    void errorUrl(String msg);
}
