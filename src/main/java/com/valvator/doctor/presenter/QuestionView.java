/*
 * Receives the questionnaire page loaded by QuestionPresenter as an AskResp.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.AskResp;

public interface QuestionView extends BaseView<QuestionView> {
    void getQuestionnaireDetail(AskResp askResp);
}
