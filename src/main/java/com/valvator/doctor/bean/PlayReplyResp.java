/*
 * Wraps a list of ReplyResp items and returns the stored list through getReplyList().
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PlayReplyResp {

    private List<ReplyResp> replyList;

    public List<ReplyResp> getReplyList() {
        return replyList;
    }
}
