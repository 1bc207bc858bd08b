/*
 * Holds a list of plan entries and an integer isJurisdiction value. Each entry has a degree,
 * doctor name, diagnosis date, time and url as strings, plus an integer estimate status, tag and
 * diagnosis id.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DiagnosisPlanResp {

    private List<ListBean> list;
    /**
     * As an int it reads 0 when nothing assigns it, and callers test its numeric value rather than
     * a boolean.
     */
    private int isJurisdiction;

    public List<ListBean> getList() {
        return list;
    }

    public int getIsJurisdiction() {
        return isJurisdiction;
    }

    public static class ListBean {

        private String degree;
        private String doctorName;
        private String diagnosisDate;
        private int estimateStatus;
        private int tag;
        private String time;
        private String url;
        private int diagnosisId;

        public String getDegree() {
            return degree;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDiagnosisDate() {
            return diagnosisDate;
        }

        public int getEstimateStatus() {
            return estimateStatus;
        }

        public int getTag() {
            return tag;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public int getDiagnosisId() {
            return diagnosisId;
        }
    }
}
