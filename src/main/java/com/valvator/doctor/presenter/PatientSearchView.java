/*
 * Two callbacks with the same payload type, kept apart so PatientSearchPresener can route a normal
 * search and a quick search to different handling.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.PatientSearchResp;

public interface PatientSearchView extends BaseView<PatientSearchView> {
    void searchPatient(BBDPageListEntity<PatientSearchResp> resp);
    void searchPatientQuick(BBDPageListEntity<PatientSearchResp> resp);
}
