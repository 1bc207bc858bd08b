/*
 * Holds four string values with plain getters and setters and no logic of its own.
 * Reflection-based JSON mapping would read and write them under these exact capitalized field
 * names.
 */
package com.valvator.doctor.chart.model;

public class IdentifyContent {

    private String Data;
    private String Desc;
    private String Ext;
    private String Sound;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getSound() {
        return Sound;
    }

    public void setSound(String Sound) {
        this.Sound = Sound;
    }
}
