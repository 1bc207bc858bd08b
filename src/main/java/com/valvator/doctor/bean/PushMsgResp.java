/*
 * Carries a pushed message's content, msgCode and serviceCode strings and an int firstType, all
 * read-only with no setters.
 */
package com.valvator.doctor.bean;

public class PushMsgResp {

    private String msgContent;
    private String msgCode;
    private String serviceCode;
    private int firstType;

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getFirstType() {
        return firstType;
    }
}
