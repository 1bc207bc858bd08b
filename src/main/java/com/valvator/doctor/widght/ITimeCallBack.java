package com.valvator.doctor.widght;

public interface ITimeCallBack {
    /**
     * Receives the chosen year, month and its position in the list.
     */
    void selectTime(int year, int month, int position);
}
