/*
 * Describes one medicine item: its id, name, spec and spec units, stock, price, dose figures and a
 * dispense-to-use ratio, integer isTiny and narcoticHempLabeling values, small and big image URL
 * arrays, and a nested config. The config carries dosing settings: days, dose and dose unit, unit,
 * frequency and its name, usage and its name, item id, an integer quantity, a note and a spec.
 * Every field can only be read, through getters.
 */
package com.valvator.doctor.bean;

public class DiagnosticMedicalBean {

    private int isTiny;
    private String specUnit;
    private String name;
    private String spec;
    private int stock;
    /**
     * The numeric spec fields are doubles, so fractional ratios and doses are kept, and exact
     * equality tests on them can give surprising results.
     */
    private double specDispUseRatio;
    private double specDose;
    private String specUseUnit;
    private double price;
    private String[] smallImgUrls;
    private String[] bigImgUrls;
    private String id;
    private String specDoseUnit;
    private int narcoticHempLabeling;
    private ConfigBean config;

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

    /**
     * Returns the array itself, so writing into it changes the URLs stored in this object.
     */
    public String[] getSmallImgUrls() {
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

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {

        /**
         * This is an Integer, unlike the int qty, so it is null rather than 0 when nothing assigns
         * it, and unboxing it then throws a NullPointerException.
         */
        private Integer id;
        private String days;
        private String dose;
        private String doseUnit;
        private String unit;
        private String frequency;
        private String frequencyName;
        private String itemId;
        private int qty;
        private String note;
        private String spec;
        private String usage;
        private String usageName;

        public Integer getId() {
            return id;
        }

        public String getDays() {
            return days;
        }

        public String getDose() {
            return dose;
        }

        public String getDoseUnit() {
            return doseUnit;
        }

        public String getUnit() {
            return unit;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public String getItemId() {
            return itemId;
        }

        public int getQty() {
            return qty;
        }

        public String getNote() {
            return note;
        }

        public String getSpec() {
            return spec;
        }

        public String getUsage() {
            return usage;
        }

        public String getUsageName() {
            return usageName;
        }
    }
}
