/*
 * Groups a list of MessageResp entries under one message type name. The list is stored and
 * returned by reference and is null until setList is called.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MsgResp {

    private List<MessageResp> list;
    private String msgTypeName;

    public List<MessageResp> getList() {
        return list;
    }

    public void setList(List<MessageResp> list) {
        this.list = list;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

}
