/*
 * Holds one child record that Gson fills from a JSON response, matching each private field's name
 * to a JSON key by reflection, with the nested SignServiceBean list carrying one entry per
 * service. The getters and setters only read and write those fields, with no validation or
 * conversion, so times, ages and birth values stay as the strings the server sent. Keys missing
 * from the JSON leave Java defaults: null for the strings and the list, 0 for the int flags and
 * ids.
 */
package com.valvator.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildrenResp {

    private String doctorRemark;
    private String answerRecordId;
    /**
     * "package" is a reserved word in Java, so the field needs another name and the annotation
     * maps the JSON key "package" onto it; renaming packageX is harmless, but dropping the
     * annotation would leave it null after parsing.
     */
    private String childSex;
    @SerializedName("package")
    private String packageX;
    private String childName;
    private String userPhone;
    private String fromTime;
    private String childAge;
    /**
     * The is-prefixed fields are ints, not booleans, so the JSON must send numbers; an absent key
     * reads as 0, which callers cannot tell apart from an explicit 0.
     */
    private int isHaveAsthma;
    private int isHaveTiwen;
    private String childBirth;
    private String toTime;
    private int isSign;
    private int isDisplayFollowBtn;
    /**
     * Null rather than empty when the key is absent, so loops over getSignService() need a null
     * check first.
     */
    private List<SignServiceBean> signService;
    /**
     * Ids come in two types here: answerRecordId is a String, while this one is an int that reads
     * as 0 when missing.
     */
    private int asthmaUserServicePackageId;
    private String avatar;
    private int isHavePresentation;
    private String labels;
    private String beijingFollowUrl;

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public void setDoctorRemark(String doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public String getChildSex() {
        return childSex;
    }

    public void setChildSex(String childSex) {
        this.childSex = childSex;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getChildAge() {
        return childAge;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }

    public int getIsHaveAsthma() {
        return isHaveAsthma;
    }

    public void setIsHaveAsthma(int isHaveAsthma) {
        this.isHaveAsthma = isHaveAsthma;
    }

    public int getIsHaveTiwen() {
        return isHaveTiwen;
    }

    public void setIsHaveTiwen(int isHaveTiwen) {
        this.isHaveTiwen = isHaveTiwen;
    }

    public String getChildBirth() {
        return childBirth;
    }

    public void setChildBirth(String childBirth) {
        this.childBirth = childBirth;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<SignServiceBean> getSignService() {
        return signService;
    }

    public void setSignService(List<SignServiceBean> signService) {
        this.signService = signService;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsHavePresentation() {
        return isHavePresentation;
    }

    public void setIsHavePresentation(int isHavePresentation) {
        this.isHavePresentation = isHavePresentation;
    }
    public String getAnswerRecordId() {
        return answerRecordId;
    }

    public void setAnswerRecordId(String  answerRecordId) {
        this.answerRecordId =  answerRecordId;
    }
    public int getAsthmaUserServicePackageId() {
        return asthmaUserServicePackageId;
    }

    public void setAsthmaUserServicePackageId(int asthmaUserServicePackageId) {
        this.asthmaUserServicePackageId = asthmaUserServicePackageId;
    }

    public int getIsDisplayFollowBtn() {
        return isDisplayFollowBtn;
    }

    public void setIsDisplayFollowBtn(int isDisplayFollowBtn) {
        this.isDisplayFollowBtn = isDisplayFollowBtn;
    }

    public String getBeijingFollowUrl() {
        return beijingFollowUrl;
    }

    public void setBeijingFollowUrl(String beijingFollowUrl) {
        this.beijingFollowUrl = beijingFollowUrl;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * One entry of signService; like the outer class, its from and to times are kept as raw
     * strings with no check that one comes before the other, and orderId reads as 0 when the key
     * is missing.
     */
    public static class SignServiceBean {

        private int orderId;
        private String fromTime;
        private String serviceName;
        private String toTime;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }
    }
}
