/*
 * Data holder that pairs a message type string with a raw JSON object as content. Its field names
 * follow capitalized JSON keys.
 */
package com.valvator.doctor.chart.model;

import com.google.gson.JsonObject;

public class IMMsg {

    private String MsgType;
    private JsonObject MsgContent;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public JsonObject getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(JsonObject MsgContent) {
        this.MsgContent = MsgContent;
    }

}
