/*
 * Callbacks a screen implements to receive results for the ask list, exam topics, exam status,
 * exam submission and answer updates. Several results arrive untyped as Object, and failures come
 * through separate message-only methods such as errorSubmit, errorExamStatus, errorExamTopicList
 * and errorUpdate.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;

public interface AskView extends BaseView<AskView> {
    void getAskList(AskResp askResp);

    void errorSubmit(String message);

    void errorExamStatus(String message);

    void saveData(Object resp);

    void submitExam(Object result);

    void errorExamTopicList(String message);

    void getExamTopicList(BBDPageListEntity<ExamTopicResp> result);

    void getExamStatus(ExamStatusResp result);

    void updateExamAnswer(Object answer);

    void errorUpdate(String error);
}
