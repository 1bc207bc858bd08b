package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ClassCourseResp;
import com.valvator.doctor.bean.ClassInfoResp;
import com.valvator.doctor.bean.ExamStatusResp;

/**
 * Callbacks for a class screen, one per result: class details, course list and exam status.
 * Failures arrive through the base view's error callback.
 */
public interface ClassInfoView extends BaseView<ClassInfoView> {


    void classInfo(ClassInfoResp classInfoResp);

    void classCourse(ClassCourseResp classCourseResp);

    void getExamStatus(ExamStatusResp examStatusResp);

}
