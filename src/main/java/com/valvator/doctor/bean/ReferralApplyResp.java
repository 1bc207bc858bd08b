/*
 * Holds one referral application summary: a hospital list, a state code and its name, patient data
 * and a batchNo, all read-only. Each getter returns the stored value directly, including the
 * hospital list, which is null if never assigned.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReferralApplyResp {

    private List<String> hospital;
    private String appState;
    private String age;
    private String appStateName;
    private String createDateTime;
    private String name;
    private String sex;
    private String mobile;
    private String batchNo;

    public List<String> getHospital() {
        return hospital;
    }

    public String getAppState() {
        return appState;
    }

    public String getAge() {
        return age;
    }

    public String getAppStateName() {
        return appStateName;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBatchNo() {
        return batchNo;
    }
}
