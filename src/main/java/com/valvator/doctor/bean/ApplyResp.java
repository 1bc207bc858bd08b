/*
 * Carries six independent values: two amounts as doubles, two identifier strings, an int flag and
 * a URL string. Each is exposed through a plain getter and setter with no validation and no
 * derived fields.
 */
package com.valvator.doctor.bean;

public class ApplyResp {

    /**
     * Amounts are doubles, so they keep binary floating-point rounding. An unset amount reads as
     * 0.0 and an unset string reads as null.
     */
    private double withdrawMoney;
    private double tax;
    private String openid;
    private String unionid;
    private int authorization;
    private String instructionUrl;

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getAuthorization() {
        return authorization;
    }

    public void setAuthorization(int authorization) {
        this.authorization = authorization;
    }

    public String getInstructionUrl() {
        return instructionUrl;
    }

    public void setInstructionUrl(String instructionUrl) {
        this.instructionUrl = instructionUrl;
    }
}
