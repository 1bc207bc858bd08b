/*
 * Receives a page of exams and a single exam status from ExamPresener.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;

public interface ExamView extends BaseView<ExamView> {
    void getExamList(BBDPageListEntity<ExamResp> list);

    void getExamStatus(ExamStatusResp paper);
}
