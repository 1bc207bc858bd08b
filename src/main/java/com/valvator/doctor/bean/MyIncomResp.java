/*
 * Holds an income summary: a total income string, a ratio string, an int rang and a list of
 * IncomeListBean rows, each with description strings, an int type, and count and income kept as
 * text. Amounts and counts are strings, so a caller doing arithmetic must parse them and handle
 * null or non-numeric values.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class MyIncomResp {

    private List<IncomeListBean> incomeList;
    private String ratio;
    /**
     * rang reads 0 when never assigned.
     */
    private int rang;
    private String income;

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public String getRatio() {
        return ratio;
    }

    public int getRang() {
        return rang;
    }

    public String getIncome() {
        return income;
    }

    public static class IncomeListBean {

        private String incomeDes;
        private int type;
        private String typeIncomeDes;
        private String orderType;
        private String count;
        private String income;

        public String getIncomeDes() {
            return incomeDes;
        }

        public int getType() {
            return type;
        }

        public String getTypeIncomeDes() {
            return typeIncomeDes;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCount() {
            return count;
        }

        public String getIncome() {
            return income;
        }
    }
}
