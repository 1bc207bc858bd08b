/*
 * Request body that a single constructor fills with a date and two int codes; the setters can
 * change each value afterwards.
 */
package com.valvator.doctor.bean;

public class SchedulCancelReq {

    /**
     * The date is a plain string; nothing here checks its format.
     */
    private String date;
    private int ap;
    private int schedual;

    /**
     * Declaring this constructor removes Java's default no-arg one, so every creator must supply
     * all three values up front.
     */
    public SchedulCancelReq(String date, int ap, int schedual) {
        this.date = date;
        this.ap = ap;
        this.schedual = schedual;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAp() {
        return ap;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public int getSchedual() {
        return schedual;
    }

    public void setSchedual(int schedual) {
        this.schedual = schedual;
    }
}
