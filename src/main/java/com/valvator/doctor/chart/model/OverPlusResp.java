package com.valvator.doctor.chart.model;

/**
 * Order status and remaining consultation time (overplus, in seconds) of /api/orderim/overplus
 * and the prescription variant.
 */
public class OverPlusResp {

    private int status;
    private long overplus;

    public int getStatus() {
        return status;
    }

    public long getOverplus() {
        return overplus;
    }
}
