/*
 * Holds nine values, a mix of strings and ints, each readable only through a getter. The int
 * fields hospitalSel, businessStatus, doctorCategory and doctorId read 0 when never assigned, so a
 * caller cannot tell a real 0 from an absent value.
 */
package com.valvator.doctor.bean;

public class LoginResp {

    private String token;
    private String userId;
    private int hospitalSel;
    private String audience;
    private int businessStatus;
    private int doctorCategory;
    private int doctorId;
    private String identifier;
    private String sig;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getHospitalSel() {
        return hospitalSel;
    }

    public String getAudience() {
        return audience;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public int getDoctorCategory() {
        return doctorCategory;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }
}
