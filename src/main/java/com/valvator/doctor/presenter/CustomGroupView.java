/*
 * Lists the callbacks CustomGroupPresenter uses for label and patient results. The save and delete
 * calls deliver untyped Object data, and errors come through BaseView's error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;

public interface CustomGroupView extends BaseView<CustomGroupView> {

    public void labelsList(BBDPageListEntity<LableResp> data);

    public void saveLabelPatient(Object data);

    public void patientList(BBDPageListEntity<NewPatientResp> data);

    public void labelPatientList(BBDPageListEntity<NewPatientResp> data);

    public void labelDelete(Object data);

    public void labelSave(Object data);
}
