/*
 * Holds the result of a prescription request: two int flags and two string identifiers, with plain
 * accessors and no logic.
 */
package com.valvator.doctor.bean;

public class PrescriptionResp {

    /**
     * The two is* flags are ints, not booleans; any value is accepted, and both read 0 when never
     * set.
     */
    private int isPrescription;
    /**
     * The shop and recipe identifiers are strings and stay null until set, so callers must allow
     * for null before using them.
     */
    private String shopId;
    private String recipeId;
    private int isResponse;

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getIsResponse() {
        return isResponse;
    }

    public void setIsResponse(int isResponse) {
        this.isResponse = isResponse;
    }
}
