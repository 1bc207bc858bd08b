/*
 * Describes one patient category with its count, its linked goods entry and two int flags, as
 * plain fields with getters and setters and no checks.
 */
package com.valvator.doctor.bean;

public class PatientTypeResp {


    /**
     * total : 155
     * goodsId : 42
     * typeName : 门诊随访
     * patientType : followPatient
     * goodsName : 健康管理医生（门诊随访）
     * isFamilyDoctor : 1
     * isPatientClassify : 1
     */

    private int total;
    private int goodsId;
    private String typeName;
    private String patientType;
    private String goodsName;
    /**
     * Both flags are plain ints rather than booleans, so the class accepts any value and not only
     * 0 and 1.
     */
    private int isFamilyDoctor;
    private int isPatientClassify;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getIsFamilyDoctor() {
        return isFamilyDoctor;
    }

    public void setIsFamilyDoctor(int isFamilyDoctor) {
        this.isFamilyDoctor = isFamilyDoctor;
    }

    public int getIsPatientClassify() {
        return isPatientClassify;
    }

    public void setIsPatientClassify(int isPatientClassify) {
        this.isPatientClassify = isPatientClassify;
    }


}
