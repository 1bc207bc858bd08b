/*
 * Receives DianosisDetailPresenter results: the parsed detail, or the untyped add-or-edit reply.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.DiagnosisDetailsResp;

public interface DiagnosisDetailView extends BaseView<DiagnosisDetailView> {
    public void diagnosisDetail(DiagnosisDetailsResp data);

    public void addOrEdit(Object data);
}
