/*
 * Holds one selectable option: three text fields, an int tag and a selection flag that callers can
 * set directly or flip with switchSelect.
 */
package com.valvator.doctor.bean;

public class TopicSelectBean {
    private String no;
    private String value;
    private String upImgList;
    private boolean isSelect;
    private int tag;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUpImgList() {
        return upImgList;
    }

    public void setUpImgList(String upImgList) {
        this.upImgList = upImgList;
    }

    /**
     * The flag's accessors use the boolean style isSelect() and setSelect(), not getIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Inverts the flag, so two calls in a row bring back the starting state.
     */
    public void switchSelect(){
        isSelect = !isSelect;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
