/*
 * Callbacks that receive StudyPlanPresenter's schedule and exam status results; failures arrive
 * through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.StudyPlanResp;

public interface StudyPlanView extends BaseView<StudyPlanView> {

    void scheduleList(StudyPlanResp data);
    void getExamStatus(ExamStatusResp data);

}
