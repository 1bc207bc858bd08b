/*
 * Callbacks AppointListPresenter uses for the appointment page and the schedule update result;
 * errors arrive through the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.AppointmentResp;

public interface AppointListView extends BaseView<AppointListView> {

    void getAppointmentList(BBDPageListEntity<AppointmentResp> resp);

    void updateSchedul(Object respone);
}
