/*
 * An immutable rank entry: the constructor sets all four fields, and only getters follow.
 */
package com.valvator.doctor.bean;

public class RankListBean {

    private String realname;
    private double balance;
    private int type;
    private int num;

    /**
     * Parameters come as num, balance, realname, type, not in field order, so new RankListBean(1,
     * 9.5, name, 2) sets num to 1 and type to 2.
     */
    public RankListBean(int num, double balance, String realname, int type) {
        this.num = num;
        this.balance = balance;
        this.realname = realname;
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public double getBalance() {
        return balance;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
