/*
 * Holds five string values, with age, price and time kept as text rather than numbers, each
 * readable only through a getter.
 */
package com.valvator.doctor.bean;

public class MentoringDisplayResp {

    private String age;
    private String childName;
    private String gender;
    private String price;
    private String time;

    public String getAge() {
        return age;
    }

    public String getChildName() {
        return childName;
    }

    public String getGender() {
        return gender;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
