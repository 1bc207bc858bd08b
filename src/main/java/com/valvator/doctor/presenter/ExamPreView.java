/*
 * Receives exam details and the untyped join response from ExamPrePresenter.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.ExamInfoResp;

public interface ExamPreView extends BaseView<ExamPreView> {
    void detail(ExamInfoResp resp);

    void joinExam(Object o);

}
