/*
 * Detail of one past prescription: patient name, int sex and weight, age as text, main and other
 * diagnoses each as a name and a code, allergy and past history, and a list of prescribed items.
 * Each DetailListBean is one item: name and id, spec and its units, dosage and unit, usage and
 * frequency each as a code plus display name, day count, quantity, price and stock. All fields are
 * getter-only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class HistoryDetailResp {

    private List<DetailListBean> detailList;
    private String mainDiseaseName;
    private String otherDiseaseName;
    private String allergytHistory;
    private String mainDiseaseCode;
    private String otherDiseaseCode;
    private String pastHistory;
    /**
     * Whole number only; a fractional weight cannot be stored in this field.
     */
    private int patientWeight;
    private String ageStr;
    private String patientName;
    private int patientSex;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getMainDiseaseName() {
        return mainDiseaseName;
    }

    public String getOtherDiseaseName() {
        return otherDiseaseName;
    }

    public String getAllergytHistory() {
        return allergytHistory;
    }

    public String getMainDiseaseCode() {
        return mainDiseaseCode;
    }

    public String getOtherDiseaseCode() {
        return otherDiseaseCode;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public int getPatientWeight() {
        return patientWeight;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public static class DetailListBean {

        /**
         * List of image address strings; it stays null if never filled, so callers must check
         * before iterating.
         */
        private List<String> bigImgUrls;
        private String specUnit;
        private String days;
        private String dosage;
        private String dosageUnit;
        /**
         * frequency and frequencyName pair a code with its display text, and usage and usageName
         * below follow the same pattern.
         */
        private String frequency;
        private String frequencyName;
        /**
         * Int flag rather than boolean; it reads 0 until set.
         */
        private int isTiny;
        private String itemId;
        private String itemName;
        private String note;
        /**
         * price, specDispUseRatio and specDose are doubles, while qty and stock are ints and days
         * is a string, so each needs different handling when displayed.
         */
        private double price;
        private int qty;
        private String remarks;
        private String spec;
        private double specDispUseRatio;
        private double specDose;
        private String specUseUnit;
        private int stock;
        private String usage;
        private String usageName;

        public List<String> getBigImgUrls() {
            return bigImgUrls;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public String getDays() {
            return days;
        }

        public String getDosage() {
            return dosage;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public int getIsTiny() {
            return isTiny;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getNote() {
            return note;
        }

        public double getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSpec() {
            return spec;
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

        public int getStock() {
            return stock;
        }

        public String getUsage() {
            return usage;
        }

        public String getUsageName() {
            return usageName;
        }
    }
}
