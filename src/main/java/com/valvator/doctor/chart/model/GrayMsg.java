package com.valvator.doctor.chart.model;

/**
 * Content of a "tipText" or "tipTitle" IdentifyMsg: the line shown centered in the chat.
 */
public class GrayMsg {

    private String text;

    public String getText() {
        return text;
    }
}
