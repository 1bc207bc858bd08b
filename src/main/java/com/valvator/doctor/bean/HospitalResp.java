/*
 * One station choice: id and name plus a select flag, the only writable field, which callers
 * toggle through setSelect and which starts false.
 */
package com.valvator.doctor.bean;

public class HospitalResp {

    private String stationName;
    private boolean select;
    private String stationId;

    public String getStationName() {
        return stationName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStationId() {
        return stationId;
    }
}
