/*
 * Callbacks through which PatientGroupPresenter hands its two paged results to the screen;
 * failures reach error instead.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.bean.PatientTypeResp;

public interface PatientGroupView extends BaseView<PatientGroupView> {
    void patientType(BBDPageListEntity<PatientTypeResp> resp);
    void patientList(BBDPageListEntity<NewPatientResp> resp);
}
