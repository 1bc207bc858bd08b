/*
 * Holds one message record: two pairs of party ids, a time, random and sequence values, an untyped
 * order id and a list of IMMsg bodies. Each field sits behind a plain getter and setter.
 */
package com.valvator.doctor.bean;

import com.valvator.doctor.chart.model.IMMsg;

import java.util.List;

public class ImMsgResp {


    /**
     * orderId : string
     * pusherId : string
     * recevierId : string
     * from_Account : string
     * to_Account : string
     * msgRandom : string
     * msgTime : 0
     * msgSeq : string
     * msgBody : [{"msgType":"TIMCustomElem","msgContent":{"Data":"消息撤消","Desc":"撤消消息通知","Ext":"RecallMsg"}}]
     */

    private Object orderId;

    private String pusherId;

    private String recevierId;

    /**
     * from_Account and to_Account keep their underscores, and so do their accessors
     * getFrom_Account and setTo_Account; they are separate from pusherId and recevierId, which
     * hold the second pair of ids.
     */
    private String from_Account;

    private String to_Account;

    /**
     * msgRandom and msgSeq are Strings, so ordering by msgSeq as text puts "10" before "9"; only
     * msgTime is numeric, as a long.
     */
    private String msgRandom;

    private long msgTime;

    private String msgSeq;

    /**
     * msgBody is stored and returned as the same list reference and may be null when unset.
     */
    private List<IMMsg> msgBody;

    /**
     * orderId is typed Object, so it can hold any reference value; callers must check its runtime
     * type before casting, or a ClassCastException follows.
     */
    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public String getPusherId() {
        return pusherId;
    }

    public void setPusherId(String pusherId) {
        this.pusherId = pusherId;
    }

    public String getRecevierId() {
        return recevierId;
    }

    public void setRecevierId(String recevierId) {
        this.recevierId = recevierId;
    }

    public String getFrom_Account() {
        return from_Account;
    }

    public void setFrom_Account(String from_Account) {
        this.from_Account = from_Account;
    }

    public String getTo_Account() {
        return to_Account;
    }

    public void setTo_Account(String to_Account) {
        this.to_Account = to_Account;
    }

    public String getMsgRandom() {
        return msgRandom;
    }

    public void setMsgRandom(String msgRandom) {
        this.msgRandom = msgRandom;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public List<IMMsg> getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(List<IMMsg> msgBody) {
        this.msgBody = msgBody;
    }

}
