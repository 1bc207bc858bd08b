/*
 * Carries one int payment flag that defaults to 0 until set.
 */
package com.valvator.doctor.bean;

public class PayResp {


    /**
     * isPay : 1
     */

    private int isPay;

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
