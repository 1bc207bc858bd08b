/*
 * Event wrapping one HeathResp, passed to the constructor and replaceable through setResp.
 */
package com.valvator.doctor.event;

import com.valvator.doctor.bean.HeathResp;

public class HealthImEvent {

   private HeathResp resp;

    public HeathResp getResp() {
        return resp;
    }

    public void setResp(HeathResp resp) {
        this.resp = resp;
    }

    public HealthImEvent(HeathResp resp) {
        this.resp = resp;
    }
}
