/*
 * Receives the filtered, paged patient list that PatientPresenter fetches with age, gender and
 * keyword filters.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ExpandPatientResp;

public interface PatientView extends BaseView<PatientView> {
    void getPatients(BBDPageListEntity<ExpandPatientResp> resp);
}
