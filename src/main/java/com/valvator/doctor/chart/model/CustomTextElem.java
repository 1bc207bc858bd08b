package com.valvator.doctor.chart.model;

/**
 * Content of a "text" IdentifyMsg: one run of plain text.
 */
public class CustomTextElem extends IIdentifyMsg {

    private String text;

    public CustomTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
