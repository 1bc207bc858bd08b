/*
 * Pairs a conversation id with a user identifier, both read-only strings.
 */
package com.valvator.doctor.bean;

public class ConvResp {

    private String convId;
    private String userIdentifier;

    public String getConvId() {
        return convId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
