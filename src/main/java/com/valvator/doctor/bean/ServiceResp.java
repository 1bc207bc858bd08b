/*
 * Holder for a service entry: image url, info text, name and url, all read-only, plus a select
 * flag that callers set and read.
 */
package com.valvator.doctor.bean;

public class ServiceResp {

    /**
     * The only mutable field; it reads false until setSelect is called.
     */
    private boolean select;
    private String imgurl;
    private String info;
    private String name;
    private String url;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
