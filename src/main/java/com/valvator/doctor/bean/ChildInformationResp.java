/*
 * Holds a child's profile strings (name, avatar, age, sex and labels), an integer isHaveAsthma
 * value, and a list of signed services, each with a service name and from and to time strings.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ChildInformationResp {

    private List<SignServiceBean> signService;
    private String labels;
    private String childName;
    private String avatar;
    private String childAge;
    private String childSex;
    /**
     * Kept as an int rather than a boolean, so it defaults to 0 when unset and callers have to
     * compare it as a number.
     */
    private int isHaveAsthma;

    public List<SignServiceBean> getSignService() {
        return signService;
    }

    public String getLabels() {
        return labels;
    }

    public String getChildName() {
        return childName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChildAge() {
        return childAge;
    }

    public String getChildSex() {
        return childSex;
    }

    public int getIsHaveAsthma() {
        return isHaveAsthma;
    }

    public static class SignServiceBean {

        private String serviceName;
        private String fromTime;
        private String toTime;

        public String getServiceName() {
            return serviceName;
        }

        public String getFromTime() {
            return fromTime;
        }

        public String getToTime() {
            return toTime;
        }
    }
}
