/*
 * Mutable record of one drug row: drug, dose and treatment text, a type code and a title; title is
 * set only by the two-argument constructor.
 */
package com.valvator.doctor.bean;

public class DrugListBean {

    private String drug;
    private String dose;
    private String treatment;
    private int type;
    private String title;

    public DrugListBean() {
    }

    /**
     * Sets only title and type; drug, dose and treatment stay null until their setters run, and
     * title has no setter, so it is fixed here.
     */
    public DrugListBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getDrug() {
        return drug;
    }

    public void setDrug(String drug) {
        this.drug = drug;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
}
