/*
 * Holds one row with an integer id and businessMoney value, a creation time, an order name, an
 * integer empty value and a checked flag; only empty and checked can change.
 */
package com.valvator.doctor.bean;

public class DrawChildBean {

    private int businessMoney;
    private String createdAt;
    private int empty;
    private String orderName;
    private boolean checked;
    private int id;

    public int getBusinessMoney() {
        return businessMoney;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getEmpty() {
        return empty;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public String getOrderName() {
        return orderName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    /**
     * Inverts checked, so two calls in a row leave it as it was.
     */
    public void changeChecked() {
        checked = !checked;
    }
}
