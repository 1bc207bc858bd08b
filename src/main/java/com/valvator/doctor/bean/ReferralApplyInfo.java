/*
 * Describes a referral application: the patient in PatientInfoBean, a list of TransferInfosBean
 * records, an isAgainTransfer flag and a diagnoseId. The outer fields are read-only, while
 * PatientInfoBean is fully mutable through setters and TransferInfosBean has a single setter, for
 * open. Each getter hands out the stored reference rather than a copy, so a caller can edit the
 * patient in place or toggle a transfer's open state, and every later reader of this object sees
 * that change.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReferralApplyInfo {

    private PatientInfoBean patientInfo;
    /**
     * An int flag, distinct from the transfer list; its allowed values are not defined in this
     * class.
     */
    private int isAgainTransfer;
    /**
     * Null when never assigned; the returned list is the stored one, so changes to it or its
     * elements are visible to every later caller.
     */
    private List<TransferInfosBean> transferInfos;
    private int diagnoseId;

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public int getIsAgainTransfer() {
        return isAgainTransfer;
    }

    public List<TransferInfosBean> getTransferInfos() {
        return transferInfos;
    }

    public int getDiagnoseId() {
        return diagnoseId;
    }

    /**
     * Patient details; every field, including age and sex, is a String and has a setter, so values
     * can be replaced after filling, e.g. setAge("30") overwrites whatever was there.
     */
    public static class PatientInfoBean {

        private String age;
        private String birthday;
        private String childId;
        private String idCard;
        private String idCardType;
        private String mobile;
        private String name;
        private String sex;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardType() {
            return idCardType;
        }

        public void setIdCardType(String idCardType) {
            this.idCardType = idCardType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * One transfer record; all data fields are read-only strings except open, a boolean that is
     * the only mutable field here.
     */
    public static class TransferInfosBean {

        private String appState;
        private String matime;
        private String remark;
        private String toDoctor;
        /**
         * Not derived from any other field; it starts false and changes only through setOpen, so
         * setting it true on one record leaves the others false.
         */
        private boolean open;
        private String appStateName;
        private String cardNo;
        private String createTime;
        private String desc;
        private String fromOrganization;
        private String fromOrganizationMoreInfo;
        private String levelName;
        private String medicalHistory;
        private String patclinicalHistory;
        private String pattreatHistory;
        private String projectType;
        private String toDeptName;
        private String toOrganization;
        private String toOrganizationMoreInfo;

        public String getAppState() {
            return appState;
        }

        public String getMatime() {
            return matime;
        }

        public String getRemark() {
            return remark;
        }

        public String getToDoctor() {
            return toDoctor;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getAppStateName() {
            return appStateName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getFromOrganization() {
            return fromOrganization;
        }

        public String getFromOrganizationMoreInfo() {
            return fromOrganizationMoreInfo;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public String getPatclinicalHistory() {
            return patclinicalHistory;
        }

        public String getPattreatHistory() {
            return pattreatHistory;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getToDeptName() {
            return toDeptName;
        }

        public String getToOrganization() {
            return toOrganization;
        }

        public String getToOrganizationMoreInfo() {
            return toOrganizationMoreInfo;
        }
    }
}
