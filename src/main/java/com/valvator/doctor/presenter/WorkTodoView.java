/*
 * Callbacks WorkTodoPresenter invokes, one per request, each receiving that request's typed
 * response. Failures arrive through the error callback from the base view, except the school order
 * list, whose failures arrive through errorList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CustomServiceResp;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.bean.ServiceTypeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.UserResp;

public interface WorkTodoView extends BaseView<WorkTodoView> {

    public void bussinessList(NewBussinessResp lst);

    public void getUserInfo(UserResp resp);

    public void customerService(CustomServiceResp resp);

    public void orderListForSchool(ReferralResp referralBean);

    public void prescriptionList(MyPrescriptionResp prescriptionResp);

    public void getDoctorService(BBDPageListEntity<ServiceTypeResp> entity);

    public void isCheckRecipe(StatusResp entity);

    /**
     * Called only by orderListForSchool in WorkTodoPresenter, with the failure's display message.
     */
    public void errorList(String message);

    public void getNewDoctorService(BBDPageListEntity<NewMenu> entity);

}
