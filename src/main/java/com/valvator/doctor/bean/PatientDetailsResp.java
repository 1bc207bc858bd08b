/*
 * Holds one patient detail record as independent text fields plus an int id, each with a getter
 * and setter; fields stay null (id stays 0) when never set.
 */
package com.valvator.doctor.bean;

public class PatientDetailsResp {

    /**
     * createdAt : 2021-03-16 11:21
     * symptom :
     * serviceCode : KZPPM56OHK
     * id : 3088
     * suggest :
     * serviceName : 健胃消食片
     * detailRecord :
     * ReturnVisit :
     * caseUrl :

     */

    private String createdAt;
    private String symptom;
    private String serviceCode;
    /**
     * The id defaults to 0 when unset, so a 0 cannot by itself tell an unset record from one whose
     * id is really 0.
     */
    private int id;
    private String suggest;
    private String serviceName;
    private String detailRecord;
    /**
     * This field name starts with a capital R, unlike its neighbours, and its accessors are
     * getReturnVisit and setReturnVisit; code that matches fields by name depends on that exact
     * spelling.
     */
    private String ReturnVisit;
    /**
     * The case link is stored as given; this class neither checks nor builds its format.
     */
    private String caseUrl;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDetailRecord() {
        return detailRecord;
    }

    public void setDetailRecord(String detailRecord) {
        this.detailRecord = detailRecord;
    }

    public String getReturnVisit() {
        return ReturnVisit;
    }

    public void setReturnVisit(String ReturnVisit) {
        this.ReturnVisit = ReturnVisit;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }
}
