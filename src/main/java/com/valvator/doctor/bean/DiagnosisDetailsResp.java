/*
 * Holds a record's diagnosis date, degree, doctor name and id, station name, child name and an
 * integer gender, plus a list of drug groups. Each group has a title, an integer type and a list
 * of MedicalReq entries. Unlike the outer fields, all three of a group's fields have setters.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DiagnosisDetailsResp {

    private List<DrugsBean> drugs;
    private String degree;
    private String diagnosisDate;
    private String doctorName;
    private String stationName;
    private String childName;
    private String doctorId;
    /**
     * Gender is an int here, while classes such as ConsulResp keep it as a string, so callers must
     * compare it as a number.
     */
    private int gender;

    public List<DrugsBean> getDrugs() {
        return drugs;
    }

    public String getDegree() {
        return degree;
    }

    public String getDiagnosisDate() {
        return diagnosisDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getChildName() {
        return childName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public int getGender() {
        return gender;
    }

    public static class DrugsBean {

        private List<MedicalReq> drugList;
        private String title;
        private int type;

        public List<MedicalReq> getDrugList() {
            return drugList;
        }

        public void setDrugList(List<MedicalReq> drugList) {
            this.drugList = drugList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
