/*
 * Callbacks for DiagnosisPlanPresenter: a plan list, a page of exam items and one exam detail,
 * each matching one request. Failures arrive through BaseView's error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;

public interface DiagnosisPlanView extends BaseView<DiagnosisPlanView> {
    public void diagnosisList(DiagnosisPlanResp data);

    public void examListResp(BBDPageListEntity<ExamItemResp> data);

    public void examDetail(ExamDetailResp data);
}
