/*
 * Holds an appointment's date, type, id and user name, age and gender, an integer ap value, and a
 * select flag that callers can set or flip.
 */
package com.valvator.doctor.bean;

public class AppointmentResp {

    private String date;
    /**
     * This is the only field that setSelect and toggleSelect can change.
     */
    private boolean select;
    private int ap;
    private String type;
    private String id;
    private String userAge;
    private String userGender;
    private String userName;

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getAp() {
        return ap;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Inverts the current select flag, so two calls in a row leave it where it started.
     */
    public void toggleSelect() {
        select = !select;
    }
}
