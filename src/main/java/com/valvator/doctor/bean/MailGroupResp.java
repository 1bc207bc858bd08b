/*
 * Holds one group: a class name, a list of MailChildResp entries, an int id, a station id, and two
 * boolean flags, load and check. Every field except childRespList has a setter, so callers can
 * change the group after it exists.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MailGroupResp {

    private String className;
    private List<MailChildResp> childRespList;
    private int id;
    private String stationId;
    private boolean load;
    private boolean check;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up here,
     * and it is null if never assigned.
     */
    public List<MailChildResp> getChildRespList() {
        return childRespList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Both load and check start false and change only through their setters.
     */
    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
