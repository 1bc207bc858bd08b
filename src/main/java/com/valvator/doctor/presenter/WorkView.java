/*
 * Callbacks that WorkPresenter fills with each endpoint's result. errorList receives list-load
 * failures. The error method the presenter uses for every other failure is not declared here, so
 * it comes through BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.BussinessResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;

public interface WorkView extends BaseView<WorkView>{
    public void bussinessList(BussinessResp bussinessResp);
    public void call(Object o );
    public void endOrder(Object o);
    public void getUserInfo(UserResp userResp);
    public void setOnline(LineResp lineResp);
    public void setImOnline(LineResp lineResp);
    void errorList(String msg);
}
