/*
 * Callback for MyPresciptionPresenter. One method receives a prescription page, and the other
 * receives the status returned for a recipe check.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.StatusResp;

public interface MyPrescriptionView extends BaseView<MyPrescriptionView>  {
    void prescriptionList(MyPrescriptionResp data);

    void isCheckRecipe(StatusResp data);
}
