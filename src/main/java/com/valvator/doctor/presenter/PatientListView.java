/*
 * Receives the single page of patients that PatientListPresenter loads.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.PatientListResp;

public interface PatientListView extends BaseView<PatientListView> {
    void patientList(PatientListResp resp);
}
