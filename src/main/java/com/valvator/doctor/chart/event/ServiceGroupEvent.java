/*
 * Wraps one ChatServiceGroupResp so it can be passed around as an event object. The wrapped item
 * can be replaced through setResp after construction.
 */
package com.valvator.doctor.chart.event;

import com.valvator.doctor.bean.ChatServiceGroupResp;

public class ServiceGroupEvent {

    public ServiceGroupEvent(ChatServiceGroupResp resp) {
        this.resp = resp;
    }

    public ChatServiceGroupResp getResp() {
        return resp;
    }

    public void setResp(ChatServiceGroupResp resp) {
        this.resp = resp;
    }

    private ChatServiceGroupResp resp;
}
