/*
 * Callbacks for SymptomPresenter: the patient detail page and the untyped phone call response;
 * failures use BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.PatientDetailsResp;

public interface SymptomView extends BaseView<MsgView> {

    void getsymptomList(BBDPageListEntity<PatientDetailsResp> data);
    void phoneCall(Object o);
}
