package com.valvator.doctor.chart.model;

/**
 * Content of a "face" IdentifyMsg: the emoticon index and its text (EmoticonUtil.emoticonData).
 */
public class CustomFaceElem extends IIdentifyMsg {

    private int index;
    private String data;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(String data) {
        this.data = data;
    }
}
