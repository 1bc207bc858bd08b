/*
 * Wraps a single integer id, set only through the constructor.
 */
package com.valvator.doctor.bean;

public class CashReq {

    private int id;

    public CashReq(int id) {
        this.id = id;
    }
}
