package com.valvator.doctor.bean;

public class DiagnosticMedicalBean {

    private int isTiny;
    private String specUnit;
    private String name;
    private String spec;
    private int stock;
    private double specDispUseRatio;
    private double specDose;
    private String specUseUnit;
    private double price;
    private String smallImgUrls;
    private String[] bigImgUrls;
    private String id;
    private String specDoseUnit;
    private int narcoticHempLabeling;
    private String config;

    public int getIsTiny() {
        return isTiny;
    }

    public String getSpecUnit() {
        return specUnit;
    }

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public int getStock() {
        return stock;
    }

    public double getSpecDispUseRatio() {
        return specDispUseRatio;
    }

    public double getSpecDose() {
        return specDose;
    }

    public String getSpecUseUnit() {
        return specUseUnit;
    }

    public double getPrice() {
        return price;
    }

    public String getSmallImgUrls() {
        return smallImgUrls;
    }

    public String[] getBigImgUrls() {
        return bigImgUrls;
    }

    public String getId() {
        return id;
    }

    public String getSpecDoseUnit() {
        return specDoseUnit;
    }

    public int getNarcoticHempLabeling() {
        return narcoticHempLabeling;
    }

    public String getConfig() {
        return config;
    }
}
