/*
 * Holds one order item's details: a status int, child and user identity strings, a cardType int,
 * referral fields, a date and a station name. Only status has a setter, so a caller can change it
 * in place while every other field keeps the value it was populated with.
 */
package com.valvator.doctor.bean;

public class OrderItemResp {

    private int status;
    private String childAge;
    private String diagnoseId;
    private String genderDesc;
    private String userName;
    private String birth;
    private int cardType;
    /**
     * childId is a String here, unlike the int childId in several other classes of this package,
     * so values cannot be compared across them without converting.
     */
    private String childId;
    private String idcard;
    private String mobile;
    private String referralTips;
    /**
     * isReferral and cardType are ints that read 0 when never assigned.
     */
    private int isReferral;
    private String dateTime;
    private String stationName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChildAge() {
        return childAge;
    }

    public String getDiagnoseId() {
        return diagnoseId;
    }

    public String getGenderDesc() {
        return genderDesc;
    }

    public String getUserName() {
        return userName;
    }

    public String getBirth() {
        return birth;
    }

    public int getCardType() {
        return cardType;
    }

    public String getChildId() {
        return childId;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReferralTips() {
        return referralTips;
    }

    public int getIsReferral() {
        return isReferral;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStationName() {
        return stationName;
    }
}
