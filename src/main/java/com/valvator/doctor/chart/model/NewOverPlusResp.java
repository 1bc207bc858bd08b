package com.valvator.doctor.chart.model;

/**
 * Status of an order-bound chat (/cloud/neworder/orderim/overplus): status 1 accepted, 2 waiting,
 * 3 advice to write, 4 ended, 5 cancelled; overplus is the time left in seconds; isResponse 1
 * allows prescribing; childId is the patient.
 */
public class NewOverPlusResp {

    private int status;
    private int isResponse;
    private long overplus;
    private int childId;

    public int getStatus() {
        return status;
    }

    public int getIsResponse() {
        return isResponse;
    }

    public long getOverplus() {
        return overplus;
    }

    public int getChildId() {
        return childId;
    }
}
