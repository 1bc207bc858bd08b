package com.valvator.doctor.bean;

public class SchoolAbsentResp {

    private int id;

    public int getId() {
        return id;
    }
}
