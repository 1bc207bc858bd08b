/*
 * Plain holder for a single text value, exposed through a getter and setter.
 */
package com.valvator.doctor.chart.model;

public class TxtMsg {
    private String Text;

    public TxtMsg(String Text){
        this.Text = Text;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
