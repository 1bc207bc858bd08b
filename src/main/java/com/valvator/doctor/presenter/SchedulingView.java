/*
 * Callbacks for SchedulPresenter, one for each request it sends: the schedule list page, the
 * untyped results of the two update calls, and the typed reservation-schedule setting, while
 * failures arrive through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ReservationScheduleResp;
import com.valvator.doctor.bean.SchedulingResp;

public interface SchedulingView extends BaseView<SchedulingView> {
    void getScheduleList(BBDPageListEntity<SchedulingResp> scheduleList);
    void updateSchedul(Object updateSchedul);
    void setIsReservationSchedule(Object setIsReservationSchedule);

    void getIsReservationSchedule(ReservationScheduleResp reservationSchedule);
}
