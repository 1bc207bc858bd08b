/*
 * Callback for PatientConsulPresenter: errorList takes the failure message and bussinessList the
 * page of results.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.NewBussinessResp;

public interface PatientConsulView extends BaseView<PatientConsulView> {

    void errorList(String data);

    void bussinessList(NewBussinessResp data);
}
