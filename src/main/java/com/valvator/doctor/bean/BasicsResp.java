/*
 * Holds three lists of strings for food allergy, medicine allergy and medical history, plus one
 * nested object per category that wraps a single value string.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class BasicsResp {

    private List<String> allergyFoodHistory;
    private List<String> allergyMedicineHistory;
    private List<String> medicalHistory;
    private AllergyFoodBean allergyFood;
    private AllergyMedicineBean allergyMedicine;
    private MedicalBean medical;

    /**
     * Returns the stored list itself, so callers that add or remove items change this object's
     * contents.
     */
    public List<String> getAllergyFoodHistory() {
        return allergyFoodHistory;
    }

    public List<String> getAllergyMedicineHistory() {
        return allergyMedicineHistory;
    }

    public List<String> getMedicalHistory() {
        return medicalHistory;
    }

    public AllergyFoodBean getAllergyFood() {
        return allergyFood;
    }

    public AllergyMedicineBean getAllergyMedicine() {
        return allergyMedicine;
    }

    public MedicalBean getMedical() {
        return medical;
    }

    /**
     * Each of the three nested classes holds only a value string and has no setter.
     */
    public static class AllergyFoodBean {

        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class AllergyMedicineBean {

        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class MedicalBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
