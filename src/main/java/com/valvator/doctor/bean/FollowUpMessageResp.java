/*
 * One follow-up text message: its content and creation time string, both read-only.
 */
package com.valvator.doctor.bean;

public class FollowUpMessageResp {

    private String createdAt;
    private String smsContent;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getSmsContent() {
        return smsContent;
    }
}
