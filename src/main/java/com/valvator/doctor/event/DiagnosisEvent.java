/*
 * Serializable holder for one diagnosis. The constructor sets a code, a name and two flags stored
 * as plain ints, so callers compare them against 0 and 1 themselves. A separate isOpen flag is not
 * a constructor parameter; it starts false and changes only through setOpen.
 */
package com.valvator.doctor.event;

import java.io.Serializable;

/**
 * 诊断
 */
public class DiagnosisEvent implements Serializable {
    public DiagnosisEvent(String diseaseCode, String diseaseName, int isChronic, int isCommon) {
        this.diseaseCode = diseaseCode;
        this.diseaseName = diseaseName;
        this.isChronic = isChronic;
        this.isCommon = isCommon;
    }

    private String diseaseCode; //国家诊断标准编码

    private String diseaseName; //诊断名称

    private int isChronic; //是否慢病 0否，1是

    private int isCommon; //是否常用 0否，1是

    /**
     * Package-private and left out of the constructor, so it defaults to false.
     */
    boolean isOpen;

    public String getDiseaseCode() {
        return diseaseCode;
    }

    public void setDiseaseCode(String diseaseCode) {
        this.diseaseCode = diseaseCode;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public int getIsChronic() {
        return isChronic;
    }

    public void setIsChronic(int isChronic) {
        this.isChronic = isChronic;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
