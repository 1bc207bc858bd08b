/*
 * Holds one response as plain mutable fields with getter and setter pairs, plus a nested ExtBean.
 * Nothing is computed or validated. Most flags and amounts are int primitives that read 0 when
 * unset, while descInfo and url are Object and accept any value.
 */
package com.valvator.doctor.bean;

public class ChildDiagnosisResp {

    /**
     * isClick, isHaveButton and isOpen are ints, not booleans, so any int is accepted; no range is
     * enforced.
     */
    private int isClick;

    /**
     * ext is null until setExt runs, so callers reading its fields need a null check first.
     */
    private ExtBean ext;
    private Object descInfo;
    private int userId;
    private int isHaveButton;
    private int isOpen;
    private int paymentInfoType;
    private int relatedObjectId;
    private String serviceCode;
    private String paymentStr;
    /**
     * Typed as Object rather than String, so callers must check the runtime type before treating
     * it as text.
     */
    private Object url;
    private int paymentType;

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public Object getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(Object descInfo) {
        this.descInfo = descInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsHaveButton() {
        return isHaveButton;
    }

    public void setIsHaveButton(int isHaveButton) {
        this.isHaveButton = isHaveButton;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getPaymentInfoType() {
        return paymentInfoType;
    }

    public void setPaymentInfoType(int paymentInfoType) {
        this.paymentInfoType = paymentInfoType;
    }

    public int getRelatedObjectId() {
        return relatedObjectId;
    }

    public void setRelatedObjectId(int relatedObjectId) {
        this.relatedObjectId = relatedObjectId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getPaymentStr() {
        return paymentStr;
    }

    public void setPaymentStr(String paymentStr) {
        this.paymentStr = paymentStr;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Nested holder of int status and amount fields, each defaulting to 0 when never set.
     */
    public static class ExtBean {
        private int haveMoneyStatus;
        private int insuranceImgStatus;
        /**
         * An int, so fractional amounts cannot be held and values beyond the int range cannot be
         * stored.
         */
        private int remainingMoney;
        private int isSign;
        /**
         * A plain int; nothing prevents a negative or zero day count.
         */
        private int observationPeriodDay;
        private int outpatientType;


        public int getObservationPeriodDay() {
            return observationPeriodDay;
        }

        public void setObservationPeriodDay(int observationPeriodDay) {
            this.observationPeriodDay = observationPeriodDay;
        }

        public int getOutpatientType() {
            return outpatientType;
        }

        public void setOutpatientType(int outpatientType) {
            this.outpatientType = outpatientType;
        }

        public int getHaveMoneyStatus() {
            return haveMoneyStatus;
        }

        public void setHaveMoneyStatus(int haveMoneyStatus) {
            this.haveMoneyStatus = haveMoneyStatus;
        }

        public int getInsuranceImgStatus() {
            return insuranceImgStatus;
        }

        public void setInsuranceImgStatus(int insuranceImgStatus) {
            this.insuranceImgStatus = insuranceImgStatus;
        }

        public int getRemainingMoney() {
            return remainingMoney;
        }

        public void setRemainingMoney(int remainingMoney) {
            this.remainingMoney = remainingMoney;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
