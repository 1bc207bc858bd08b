/*
 * Holds one category's id, name, icon and description as Strings, each read and written through a
 * plain getter and setter with no checks, so unset fields read as null.
 */
package com.valvator.doctor.bean;

public class VideoTypeResp {
    /**
     * catagoryId is spelled the same in the field and its accessors, so a mapper that reads either
     * one sees the key catagoryId.
     */
    private String catagoryId;
    private String cataName;
    private String icon;
    private String desc;

    public String getCataName() {
        return cataName;
    }

    public void setCataName(String cataName) {
        this.cataName = cataName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(String catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
