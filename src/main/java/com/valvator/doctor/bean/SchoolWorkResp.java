/*
 * Holds one record's counts (actual, abnormal, absence), an int id and three link strings, as
 * plain fields with getters and setters.
 */
package com.valvator.doctor.bean;

public class SchoolWorkResp {


    /**
     * actualNumber : 20
     * abnormalNumber : 1
     * absenceNumber : 1
     * id : 1
     * urlam :
     * urlday :
     * url :
     */

    private int actualNumber;
    private int abnormalNumber;
    private int absenceNumber;
    /**
     * The id reads 0 when never set.
     */
    private int id;
    /**
     * The three link fields are independent strings; any of them can be null or empty while the
     * others are filled, so callers must check each one.
     */
    private String urlam;
    private String urlday;
    private String url;

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public int getAbnormalNumber() {
        return abnormalNumber;
    }

    public void setAbnormalNumber(int abnormalNumber) {
        this.abnormalNumber = abnormalNumber;
    }

    public int getAbsenceNumber() {
        return absenceNumber;
    }

    public void setAbsenceNumber(int absenceNumber) {
        this.absenceNumber = absenceNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrlam() {
        return urlam;
    }

    public void setUrlam(String urlam) {
        this.urlam = urlam;
    }

    public String getUrlday() {
        return urlday;
    }

    public void setUrlday(String urlday) {
        this.urlday = urlday;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
