/*
 * Holds an integer isAssessment value and a URL string, both read-only.
 */
package com.valvator.doctor.bean;

public class AssessmentStatusResp {

    private int isAssessment;
    private String url;

    public int getIsAssessment() {
        return isAssessment;
    }

    public String getUrl() {
        return url;
    }
}
