/*
 * Mutable holder for one record of eleven fields: eight Strings, two int codes and one long, each
 * with a plain getter and setter.
 */
package com.valvator.doctor.bean;

public class HeathResp {


    /**
     * name : string
     * childIdentifier : string
     * consultRecord : string
     * type : 0
     * remarks : string
     * objectId : string
     * caseUrl : string
     * createAt : 0
     * isLocation : 0
     */

    private String name;

    private String childIdentifier;

    private String consultRecord;

    private int type;

    /**
     * remarks and doctorRemark are two separate fields; writing one never updates the other.
     */
    private String remarks;

    private String objectId;

    private String caseUrl;

    /**
     * createAt is a long, so it can hold values beyond the int range; this class neither converts
     * it to a date nor checks its unit.
     */
    private long createAt;

    /**
     * isLocation is an int rather than a boolean, so callers compare it to specific codes; its
     * getter getIsLocation keeps the is prefix inside the property name.
     */
    private int isLocation;
    /**
     * doctorRemark and serviceCode have no entry in the key list above; they are set and read like
     * the rest and are null when absent.
     */
    private String doctorRemark;
    private String serviceCode;

    public String getConsultRecord() {
        return consultRecord;
    }

    public void setConsultRecord(String consultRecord) {
        this.consultRecord = consultRecord;
    }

    public int getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(int isLocation) {
        this.isLocation = isLocation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getChildIdentifier() {
        return childIdentifier;
    }

    public void setChildIdentifier(String childIdentifier) {
        this.childIdentifier = childIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public void setDoctorRemark(String doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
