/*
 * Carries one int flag that reads 0 until set; any other int value is accepted as well.
 */
package com.valvator.doctor.bean;

public class ReservationScheduleResp {

    /**
     * isReservationSchedule : 1
     */

    private int isReservationSchedule;

    public int getIsReservationSchedule() {
        return isReservationSchedule;
    }

    public void setIsReservationSchedule(int isReservationSchedule) {
        this.isReservationSchedule = isReservationSchedule;
    }
}
