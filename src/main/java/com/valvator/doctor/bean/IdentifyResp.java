/*
 * Holds a remark and five document picture strings: both sides of an ID card, certificate,
 * qualification and practice. Nothing here sets them, so a caller splitting a field must handle
 * null; for example "a,b" splits into two addresses, and a field with no comma gives one.
 */
package com.valvator.doctor.bean;

/**
 * Documents sent for certification or filing; the picture fields hold addresses, several joined by ",".
 */
public class IdentifyResp {
    private String remark;
    private String idCardFront;
    private String idCardBack;
    private String certificate;
    private String qualification;
    private String practice;

    public String getRemark() {
        return remark;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getQualification() {
        return qualification;
    }

    public String getPractice() {
        return practice;
    }
}
