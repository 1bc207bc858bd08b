/*
 * Holds one key/value pair of strings, infoKey and infoValue, read through getters.
 */
package com.valvator.doctor.bean;

public class PatientInfoResp {

    private String infoKey;
    private String infoValue;

    public String getInfoKey() {
        return infoKey;
    }

    public String getInfoValue() {
        return infoValue;
    }
}
