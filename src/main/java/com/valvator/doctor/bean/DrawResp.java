/*
 * Holds a list of DrawChildBean items with a setter, and an int type that has only a getter and
 * reads 0 until filled.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DrawResp {

    private List<DrawChildBean> list;
    private int type;

    public List<DrawChildBean> getList() {
        return list;
    }

    public void setList(List<DrawChildBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }
}
