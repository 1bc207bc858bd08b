/*
 * Holds one record about two parties and a conversation between them as eleven String fields. Each
 * field has a plain getter and setter with no validation, so a field left unset stays null. The
 * fields form five from/to pairs of the same kind (user id, identifier, name, type and avatar)
 * plus one conversation id, and the key list in the class comment gives one key per field.
 */
package com.valvator.doctor.bean;

public class DoctorResp {


    /**
     * fromUserId : string
     * fromAvatar : string
     * fromUserIdentifier : string
     * convId : string
     * toAvatar : string
     * toUserName : string
     * toUserType : string
     * fromUserType : string
     * toUserId : string
     * toUserIdentifier : string
     * fromUserName : string
     */

    private String fromUserId;
    /**
     * Every field is a String, even where the value could be numeric, such as ids and types;
     * callers compare or parse them themselves, and a missing value reads as null rather than as
     * zero or empty.
     */
    private String fromAvatar;
    private String fromUserIdentifier;
    private String convId;
    private String toAvatar;
    private String toUserName;
    private String toUserType;
    private String fromUserType;
    private String toUserId;
    private String toUserIdentifier;
    private String fromUserName;

    /**
     * Accessors do not follow field order; each getter returns its field unchanged, with no
     * defaulting.
     */
    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserIdentifier() {
        return fromUserIdentifier;
    }

    public void setFromUserIdentifier(String fromUserIdentifier) {
        this.fromUserIdentifier = fromUserIdentifier;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserType() {
        return toUserType;
    }

    public void setToUserType(String toUserType) {
        this.toUserType = toUserType;
    }

    public String getToUserIdentifier() {
        return toUserIdentifier;
    }

    public void setToUserIdentifier(String toUserIdentifier) {
        this.toUserIdentifier = toUserIdentifier;
    }

    public String getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(String fromUserType) {
        this.fromUserType = fromUserType;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }
}
