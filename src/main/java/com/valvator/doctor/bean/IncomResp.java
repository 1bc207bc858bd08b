/*
 * Income summary with a total as a string and a list of entries. Each entry has a string id,
 * correlation id, trade apply number, order name and creation time, plus an int business type,
 * payment type and amount.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class IncomResp {

    private List<ListBean> list;
    private String totalIncome;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public static class ListBean {

        private int businessType;
        private String correlationId;
        /**
         * Int here, unlike the string businessMoney in IncomeResp, so the two cannot be read the
         * same way.
         */
        private int businessMoney;
        private String id;
        private String createdAt;
        private String orderName;
        private int paymentType;
        private String tradeApplyNo;

        public int getBusinessType() {
            return businessType;
        }

        public String getCorrelationId() {
            return correlationId;
        }

        public int getBusinessMoney() {
            return businessMoney;
        }

        public String getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getOrderName() {
            return orderName;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public String getTradeApplyNo() {
            return tradeApplyNo;
        }
    }
}
