package com.valvator.doctor.chart.model;

import com.google.gson.JsonObject;

/**
 * The app's custom message payload, sent as JSON in a TIMCustomElem. type names the kind
 * ("text", "face", "img", "sound", "location", "fwb", ...), content holds the kind's own data,
 * and orderId and serviceCode tie the message to its order. display 3 hides the message.
 */
public class IdentifyMsg {

    private String type;
    private int display;
    private JsonObject content;
    private String orderId;
    private String serviceCode;

    public IdentifyMsg(String type, int display, JsonObject content, String orderId, String serviceCode) {
        this.type = type;
        this.display = display;
        this.content = content;
        this.orderId = orderId;
        this.serviceCode = serviceCode;
    }

    public String getType() {
        return type;
    }

    public int getDisplay() {
        return display;
    }

    public JsonObject getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
