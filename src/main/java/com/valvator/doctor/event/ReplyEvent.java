/*
 * Event wrapping one ReplyResp, passed to the constructor and replaceable later through setResp.
 */
package com.valvator.doctor.event;

import com.valvator.doctor.bean.ReplyResp;

/**
 * 发表评论
 */
public class ReplyEvent {
    private ReplyResp resp;

    public ReplyEvent(ReplyResp resp){
        this.resp=resp;
    }

    public ReplyResp getResp() {
        return resp;
    }

    public void setResp(ReplyResp resp) {
        this.resp = resp;
    }
}
