package com.valvator.doctor.widght;

public interface ITimeCallBack {
    /**
     * Receives the chosen hour, minute and second.
     */
    void selectTime(int hour, int minute, int second);
}
