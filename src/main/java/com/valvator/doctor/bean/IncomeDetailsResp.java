/*
 * Holds one income record for a consultation order as plain fields, each with a getter and setter
 * and no logic between them. Money amounts are kept as strings, so any arithmetic or formatting is
 * left to the caller after parsing. The business type, payment type and settlement status are
 * plain ints whose meanings are listed beside each field.
 */
package com.valvator.doctor.bean;

public class IncomeDetailsResp {
    //1、续方接诊单类型 --- 2、图文咨询接诊单类型
    private int businessType;

    //接诊单编号
    private String tradeApplyNo;

    //接诊单类型
    private String businessDescribe;

    //金额
    private String businessMoney;

    //实际提现金额
    private String actualMoney;

    //个人所得税
    private String taxMoney;

    //孩子姓名
    private String childName;

    //创建时间
    private String createdAt;

    //更新时间
    private String updatedAt;
    //支付类型 1：微信；2：充值
    private int paymentType;

    //支付类型描述
    private String businessDetail;

    //技术服务费
    private String orderName;

    //结算状态，1：待转帐；2：分账已提交；3：分账已转账；4：转帐失败
    private int status;

    /**
     * Returns 0 when the value was never set, because an int starts at 0 and neither listed type
     * is 0.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getTradeApplyNo() {
        return tradeApplyNo;
    }

    public void setTradeApplyNo(String tradeApplyNo) {
        this.tradeApplyNo = tradeApplyNo;
    }

    public String getBusinessDescribe() {
        return businessDescribe;
    }

    public void setBusinessDescribe(String businessDescribe) {
        this.businessDescribe = businessDescribe;
    }

    /**
     * The amount comes back as text exactly as stored, so a caller that sums or compares amounts
     * must parse it and handle null or non-numeric values itself.
     */
    public String getBusinessMoney() {
        return businessMoney;
    }

    public void setBusinessMoney(String businessMoney) {
        this.businessMoney = businessMoney;
    }

    /**
     * Nothing here ties this value to businessMoney minus taxMoney. Each amount is stored on its
     * own, so keeping them consistent is up to whoever fills the object.
     */
    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(String taxMoney) {
        this.taxMoney = taxMoney;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    /**
     * Timestamps are plain strings here, with no parsing and no format check.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Reads 0 when unset, which matches neither listed payment type.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * An unset status reads 0, which is outside the listed range of 1 to 4.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
