/*
 * Holds an emoticon index, which defaults to 0, and an associated data string, both read and
 * replaced through plain getters and setters.
 */
package com.valvator.doctor.chart.model;

public class FaceMsg {
    private int Index = 0;
    private String Data;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
